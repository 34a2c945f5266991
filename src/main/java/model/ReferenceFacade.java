package model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import controller.Reference;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores REFERENCE rows and their SPECIFIC_REFERENCE links. Each method opens its own connection
 * and closes it before returning.
 */
public class ReferenceFacade {
	/**
	 * Contexto de aplicacion.
	 */
	public Context context;
	
	/**
	 * Constructor
	 * @param context
	 */
	public ReferenceFacade(Context context) {
		this.context  = context;
	}
	
	/**
	 * Guardar referencia el el Sistema.
	 * @param reference - referencia a guardar.
	 */
	public void save(Reference reference, int idSpecific) {
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	// findById below opens a second connection of its own while this one is open.
    	SQLiteDatabase conn = base.openDataBase();
    	ContentValues values = new ContentValues();
    	
    	// A reference shared by several specifics is inserted only once, keeping its given rowid.
    	// The link below is added on every call.
    	if(this.findById(reference.rowid) == null) {
    		/* Crear fila referencia */
        	values.put("NAME", reference.name);
        	
        	/* Crear fila rowid de referencia */
        	values.put("ROWID", reference.rowid);
        	
        	/* Insertar referencia */
        	conn.insert("REFERENCE", null, values);
    	}
    	
    	/* Crear instancia de tabla de relacion SPECIFIC_REFERENCE */
    	values = new ContentValues();
    	// Each call adds one link pairing the specific with the reference rowid.
    	values.put("ID_SPECIFIC", idSpecific);
    	values.put("ID_REFERENCE", reference.rowid);
    	
    	/* Insertar referencia */
    	conn.insert("SPECIFIC_REFERENCE", null, values);
    	
    	/* Cerrar conexion */
    	conn.close();
	}
	
	/**
	 * Borrar todos las referencias en BD.
	 */
	public void deleteAll() {
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	SQLiteDatabase conn = base.openDataBase();
    	
    	/* Borrar todo*/
    	conn.delete("SPECIFIC_REFERENCE", null, null);
    	conn.delete("REFERENCE", null, null);
    	
    	/* Cerrar conexion */
    	conn.close();
	}
	
	/**
	 * Busca una referencia por rowid.
	 * @param rowid
	 * @return
	 */
	public Reference findById(int rowid) {
		/* Resultado */
		Reference resultado = null;
		
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	SQLiteDatabase conn = base.openDataBase();
    	
    	/* Query */
    	String query = "SELECT NAME, ROWID FROM REFERENCE";
    	// The rowid is an int, so the concatenated query holds only digits.
    	query += " WHERE ROWID=" + rowid;
    	
    	/* Cursor contenedor del resultado */
    	Cursor cursor = conn.rawQuery(query, null);
    	
    	/* Leer primer tupla */
    	if(cursor.moveToFirst()) {
    		/* Obtener valores */
    		String description = cursor.getString(0);
    		// Column 0 is NAME and column 1 is ROWID, following the SELECT order.
    		int id = cursor.getInt(1);
    		
    		/* Construir instancia resultado */
    		resultado = new Reference(description, id);
    	}
    	
    	/* Cerrar cursor y conexion*/
    	cursor.close();
    	// Returns null when no row has this rowid.
    	base.close();
    	
    	/* Devolver resultado */
		return resultado;
	}
	
	/**
	 * Busca una referencia por id del especifico.
	 * @param rowid
	 * @return
	 */
	public List<Reference> findBySpecificId(int rowid) {
		/* Resultado */
		List<Reference> resultado = new ArrayList<Reference>();
		
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	SQLiteDatabase conn = base.openDataBase();
    	
    	/* Query */
    	String query = "SELECT REFERENCE.NAME, REFERENCE.ROWID FROM REFERENCE, SPECIFIC_REFERENCE";
    	// Only references linked to the given specific are matched through the relation table.
    	query += " WHERE SPECIFIC_REFERENCE.ID_SPECIFIC=" + String.valueOf(rowid);
    	query += " AND REFERENCE.ROWID=SPECIFIC_REFERENCE.ID_REFERENCE";
    	
    	/* Cursor contenedor del resultado */
    	Cursor cursor = conn.rawQuery(query, null);
    	
    	/* Leer primer tupla */
    	if(cursor.moveToFirst()) {
    		// do-while runs only after moveToFirst succeeds. With no links, an empty list is
    		// returned, never null.
    		do {
    			/* Obtener valores */
        		String name = cursor.getString(0);
        		int id = cursor.getInt(1);
        		
        		/* Construir instancia resultado */
        		resultado.add(new Reference(name, id));
    		} while(cursor.moveToNext());
    	}
    	
    	/* Cerrar cursor y conexion*/
    	cursor.close();
    	base.close();
    	
    	/* Devolver resultado */
		return resultado;
	}
}
