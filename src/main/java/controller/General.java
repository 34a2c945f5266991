package controller;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that represent a General and its Specific components
 *
 */
public class General {
	
	/**
	 * The name of the general
	 */
	public String name;
	
	/**
	 * The primary key in the data base
	 */
	public int rowid;
	
	/**
	 * Save the list of the specific components
	 */
	public List<Specific> specifics;

	/**
	 * Constructor of the class
	 * @param name
	 * @param specifics
	 * @param rowid
	 */
	public General(String name, List<Specific> specifics, int rowid) {
		super();
		this.name = name;
		this.rowid = rowid;
		this.specifics = specifics;
	}
	
	/**
	 * Construct a general object with a JSONObject
	 * @param reader
	 * @throws JSONException 
	 */
	public General(JSONObject reader) throws JSONException {
		String row = reader.getString("rowid");
		rowid = Integer.valueOf(row);
		name = reader.getString("NAME");
		specifics = new ArrayList<>();
		// SPECIFICS must be present as an array, or JSONException aborts construction. An empty
		// array gives an empty list, never null, and each element must itself be a full Specific
		// object.
		JSONArray jsonArray = reader.getJSONArray("SPECIFICS");
		for(int i = 0; i < jsonArray.length(); i++) {
			JSONObject specificJSON = jsonArray.getJSONObject(i);
			specifics.add(new Specific(specificJSON));
		}
	}
}
