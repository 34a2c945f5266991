package controller;

import java.util.List;

/**
 * Class that represent an Area and its General components
 *
 */
public class Area {
	
	/**
	 * The name of the area
	 */
	public String name;
	
	/**
	 * Save the list of the generals components
	 */
	public List<General> generals;
	
	/**
	 * The primary key in the data base
	 */
	public int rowid;

	/**
	 * Constructor of the class
	 * @param name 
	 * @param generals
	 * @param rowid
	 */
	public Area(String name, List<General> generals, int rowid) {
		super();
		this.name = name;
		// The list is stored by reference, not copied, so later changes the caller makes to it
		// show up in this area.
		this.generals = generals;
		this.rowid = rowid;
	}
}
