package model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import controller.Criteria;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores CRITERIA rows and their SPECIFIC_CRITERIA links. Every method opens its own connection
 * and closes it before returning.
 */
public class CriteriaFacade {
	/**
	 * Contexto de aplicacion.
	 */
	public Context context;
	
	/**
	 * Constructor
	 * @param context
	 */
	public CriteriaFacade(Context context) {
		this.context  = context;
	}
	
	/**
	 * Guardar criterio el el Sistema.
	 * @param criteria - criterio a guardar.
	 */
	public void save(Criteria criteria, int idSpecific) {
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	// findById below opens a second connection of its own while this one is open.
    	SQLiteDatabase conn = base.openDataBase();
    	ContentValues values = new ContentValues();
    	
    	// A criterion shared by several specifics is inserted only once, keeping its given rowid.
    	// The link row below is added on every call.
    	if(this.findById(criteria.rowid) == null) {
    		/* Crear fila criterio */
        	values.put("DESCRIPTION", criteria.description);
        	
        	/* Crear fila rowid de criterio */
        	values.put("ROWID", criteria.rowid);
        	
        	/* Insertar criterio */
        	conn.insert("CRITERIA", null, values);
    	}
    	
    	/* Crear instancia de tabla de relacion SPECIFIC_CRITERIA */
    	values = new ContentValues();
    	// Each call adds one link pairing the specific with the criterion rowid.
    	values.put("ID_SPECIFIC", idSpecific);
    	values.put("ID_CRITERIA", criteria.rowid);
    	
    	/* Insertar criterio */
    	conn.insert("SPECIFIC_CRITERIA", null, values);
    	
    	/* Cerrar conexion */
    	conn.close();
	}
	
	/**
	 * Borrar todos los criterios en BD.
	 */
	public void deleteAll() {
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	SQLiteDatabase conn = base.openDataBase();
    	
    	/* Borrar todo*/
    	conn.delete("CRITERIA", null, null);
    	// Both the criteria and every link to a specific are removed.
    	conn.delete("SPECIFIC_CRITERIA", null, null);
    	
    	/* Cerrar conexion */
    	conn.close();
	}
	
	/**
	 * Busca un criterio por rowid.
	 * @param rowid
	 * @return
	 */
	public Criteria findById(int rowid) {
		/* Resultado */
		Criteria resultado = null;
		
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	SQLiteDatabase conn = base.openDataBase();
    	
    	/* Query */
    	String query = "SELECT DESCRIPTION, ROWID";
    	// The rowid is an int, so the concatenated query holds only digits.
    	query += " FROM  CRITERIA WHERE ROWID=" + rowid;
    	
    	/* Cursor contenedor del resultado */
    	Cursor cursor = conn.rawQuery(query, null);
    	
    	/* Leer primer tupla */
    	if(cursor.moveToFirst()) {
    		/* Obtener valores */
    		String description = cursor.getString(0);
    		// Column indexes follow the SELECT order: 0 is DESCRIPTION and 1 is ROWID.
    		int id = cursor.getInt(1);
    		
    		/* Construir instancia resultado */
    		resultado = new Criteria(description, id);
    	}
    	
    	/* Cerrar cursor y conexion*/
    	cursor.close();
    	// Returns null when no row has this rowid.
    	base.close();
    	
    	/* Devolver resultado */
		return resultado;
	}
	
	/**
	 * Busca un criterio por id del especifico.
	 * @param rowid
	 * @return
	 */
	public List<Criteria> findBySpecificId(int rowid) {
		/* Resultado */
		List<Criteria> resultado = new ArrayList<Criteria>();
		
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	SQLiteDatabase conn = base.openDataBase();
    	
    	/* Query */
    	String query = "SELECT \"CRITERIA\".DESCRIPTION, \"CRITERIA\".ROWID";
    	query += " FROM \"CRITERIA\", SPECIFIC_CRITERIA";
    	// The join keeps only criteria linked to the given specific.
    	query += " WHERE SPECIFIC_CRITERIA.ID_SPECIFIC=" + String.valueOf(rowid);
    	query += " AND SPECIFIC_CRITERIA.ID_CRITERIA=\"CRITERIA\".ROWID";
    	
    	/* Cursor contenedor del resultado */
    	Cursor cursor = conn.rawQuery(query, null);
    	
    	/* Leer primer tupla */
    	if(cursor.moveToFirst()) {
    		// do-while runs only after moveToFirst succeeds. With no links, the result is an empty
    		// list, never null.
    		do {
    			/* Obtener valores */
        		String description = cursor.getString(0);
        		int id = cursor.getInt(1);
        		
        		/* Construir instancia resultado */
        		resultado.add(new Criteria(description, id));
    		} while(cursor.moveToNext());
    	}
    	
    	/* Cerrar cursor y conexion*/
    	cursor.close();
    	base.close();
    	
    	/* Devolver resultado */
		return resultado;
	}
}
