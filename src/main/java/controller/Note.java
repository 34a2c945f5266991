package controller;

/** 
 * Class that represent the relation between a Specific and their Notes
 *
 */
public class Note {

	/**
	 * Contain the content of the note
	 */
	public String content;
	
	/**
	 * The primary key of the entity in the database
	 */
	public int rowid;
	
	/**
	 * Constructor of the class
	 * @param content
	 * @param rowid
	 */
	public Note(String content, int rowid) {
		super();
		this.content = content;
		this.rowid = rowid;
	}

	/**
	 * Return a small amount of text if the content of the note is very large
	 */
	@Override
	public String toString() {
		// Shows at most the first 20 characters, so a 25 character note shows only 20. A null
		// content throws NullPointerException.
		return content.length() > 20 ? content.substring(0, 20) : content;
	}
	
}
