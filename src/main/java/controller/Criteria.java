package controller;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that represent the relation between a Specific and their Criterias
 *
 */
public class Criteria {
	
	/**
	 * The description of the criteria
	 */
	public String description;
	
	/**
	 * The primary key of the entity in the databse
	 */
	public int rowid;
	
	/**
	 * Constructor of the class
	 * @param description
	 * @param rowid
	 */
	public Criteria(String description, int rowid) {
		super();
		this.description = description;
		this.rowid = rowid;
	}
	
	/**
	 * Construct a criteria object with a JSONObject
	 * @param reader
	 * @throws JSONException
	 */
	public Criteria(JSONObject reader) throws JSONException {
		// The rowid is read as a string and then parsed. A missing key throws JSONException, and
		// text that is not a number throws NumberFormatException.
		String row = reader.getString("rowid");
		rowid = Integer.valueOf(row);
		description = reader.getString("DESCRIPTION");
	}
}
