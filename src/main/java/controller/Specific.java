package controller;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that represent a Specific component of a General 
 *
 */
public class Specific {
	
	/**
	 * The name of the specific
	 */
	public String name;
	
	/**
	 * The primary key in the data base
	 */
	public int rowid;
	
	/**
	 * The description of the specific
	 */
	public String description;
	
	/**
	 * If the specific is a favorite
	 */
	public int favorite;
	
	/**
	 * Save the list of the criteria components
	 */
	public List<Criteria> criterias;
	
	/**
	 * Save the list of the notes components
	 */
	public List<Note> notes;
	
	/**
	 * Save the list of the references components
	 */
	public List<Reference> references;
	
	/**
	 * Save the list of the fonoaudiologos components
	 */
	public List<Fonoaudiologo> fonoaudiologos;

	/**
	 * Constructor of the class
	 * @param name
	 * @param description
	 * @param favorite
	 * @param criterias
	 * @param references
	 * @param fonoaudiologos
	 * @param notes
	 * @param rowid
	 */
	public Specific(String name, String description, int favorite, List<Criteria> criterias, List<Reference> references, 
			List<Fonoaudiologo> fonoaudiologos, List<Note> notes, int rowid) {
		super();
		this.name = name;
		this.rowid = rowid;
		this.notes = notes;
		this.favorite = favorite;
		this.criterias = criterias;
		this.references = references;
		this.description = description;
		this.fonoaudiologos = fonoaudiologos;
	}
	
	/**
	 * Constructor from a JSONObject
	 * @param specificJSON
	 * @throws JSONException 
	 */
	public Specific(JSONObject specificJSON) throws JSONException {
		// The JSON carries no favorite flag, so a specific built this way always starts as not
		// favorite.
		favorite = 0;
		String row = specificJSON.getString("rowid");
		rowid = Integer.valueOf(row);
		
		name = specificJSON.getString("NAME");
		description = specificJSON.getString("DESCRIPTION");
		
		// Only these three lists are built from JSON. The notes field is never assigned here and
		// stays null, so callers must set it before reading it.
		fonoaudiologos = new ArrayList<>();
		criterias = new ArrayList<>();
		references = new ArrayList<>();
		
		// FONOAUDIOLOGOS, CRITERIAS and REFERENCES must each be present as arrays. If one is
		// missing, JSONException stops construction partway, and the half-built object is never
		// returned.
		JSONArray jsonArray = specificJSON.getJSONArray("FONOAUDIOLOGOS");
		
		int i;
		for(i = 0; i < jsonArray.length(); i++) {
			JSONObject fonoJSON = jsonArray.getJSONObject(i);
			Fonoaudiologo fono = new Fonoaudiologo(fonoJSON);
			fonoaudiologos.add(fono);
		}
		
		jsonArray = specificJSON.getJSONArray("CRITERIAS");
		
		for(i = 0; i < jsonArray.length(); i++) {
			JSONObject criteriaJSON = jsonArray.getJSONObject(i);
			Criteria criteria = new Criteria(criteriaJSON);
			criterias.add(criteria);
		}
		
		jsonArray = specificJSON.getJSONArray("REFERENCES");
		
		for(i = 0; i < jsonArray.length(); i++) {
			JSONObject referenceJSON = jsonArray.getJSONObject(i);
			Reference reference = new Reference(referenceJSON);
			references.add(reference);
		}
		
		
	}
	
	
	/**
	 * Return the name of the specific
	 */
	@Override
	public String toString() {
		// Returns null when the name is null.
		return name;
	}
}
