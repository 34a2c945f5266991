package controller;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that represent a Fonoaudiologo related to a Specific
 *
 */
public class Fonoaudiologo {

	/**
	 * The name of the fonoaudiologo
	 */
	public String name;
	
	/**
	 * The primary key in the data base
	 */
	public int rowid;
	
	/**
	 * Constructor of the class
	 * @param name
	 * @param rowid
	 */
	public Fonoaudiologo(String name, int rowid) {
		super();
		this.name = name;
		this.rowid = rowid;
	}

	/**
	 * Construct a fonoaudiologo object with a JSONObject
	 * @param reader
	 * @throws JSONException 
	 */
	public Fonoaudiologo(JSONObject reader) throws JSONException {
		// The rowid is read as text and parsed to int. A missing key throws JSONException, and
		// non-numeric text throws NumberFormatException.
		String row = reader.getString("rowid");
		rowid = Integer.valueOf(row);
		name = reader.getString("NAME");
	}
}
