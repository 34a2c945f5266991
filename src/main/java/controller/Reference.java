package controller;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that represent the relation between a Specific and their References
 *
 */
public class Reference {

	/**
	 * The name of the reference
	 */
	public String name;
	
	/**
	 * The primary key of the entity in the database
	 */
	public int rowid;
	
	/**
	 * Constructor of the class
	 * @param name
	 * @param rowid
	 */
	public Reference(String name, int rowid) {
		super();
		this.name = name;
		this.rowid = rowid;
	}
	
	/**
	 * Construct a reference object with a JSONObject
	 * @param reader
	 * @throws JSONException
	 */
	public Reference(JSONObject reader) throws JSONException {
		// The rowid is read as a string and parsed. A missing key throws JSONException, and a
		// non-numeric value throws NumberFormatException.
		String row = reader.getString("rowid");
		rowid = Integer.valueOf(row);
		name = reader.getString("NAME");
	}
}
