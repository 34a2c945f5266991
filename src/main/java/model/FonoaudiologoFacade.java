package model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import controller.Fonoaudiologo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores FONOAUDIOLOGO rows and their SPECIFIC_FONOAUDIOLOGO links. Each method opens its own
 * connection and closes it before returning.
 */
public class FonoaudiologoFacade {
	/**
	 * Contexto de aplicacion.
	 */
	public Context context;
	
	/**
	 * Constructor
	 * @param context
	 */
	public FonoaudiologoFacade(Context context) {
		this.context  = context;
	}
	
	/**
	 * Guardar fonoaudiologo el el Sistema.
	 * @param fonoaudiologo - fonoaudiologo a guardar.
	 */
	public void save(Fonoaudiologo fonoaudiologo, int idSpecific) {
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	// findById below opens a second connection of its own while this one is open.
    	SQLiteDatabase conn = base.openDataBase();
    	ContentValues values = new ContentValues();
    	
    	// A fonoaudiologo shared by several specifics is inserted only once, with its given rowid.
    	// The link below is added on every call.
    	if(this.findById(fonoaudiologo.rowid) == null) {
    		/* Crear fila fonoaudiologo */
        	values.put("NAME", fonoaudiologo.name);
        	
        	/* Crear fila rowid de fonoaudiologo */
        	values.put("ROWID", fonoaudiologo.rowid);
        	
        	/* Insertar fonoaudiologo */
        	conn.insert("FONOAUDIOLOGO", null, values);
    	}
    	
    	/* Crear instancia de tabla de relacion SPECIFIC_FONOAUDIOLOGO */
    	values = new ContentValues();
    	// Each call adds one link pairing the specific with the fonoaudiologo rowid.
    	values.put("ID_SPECIFIC", idSpecific);
    	values.put("ID_FONOAUDIOLOGO", fonoaudiologo.rowid);
    	
    	/* Insertar fonoaudiologo */
    	conn.insert("SPECIFIC_FONOAUDIOLOGO", null, values);
    	
    	/* Cerrar conexion */
    	conn.close();
	}
	
	/**
	 * Borrar todos los fonoaudiologos en BD.
	 */
	public void deleteAll() {
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	SQLiteDatabase conn = base.openDataBase();
    	
    	/* Borrar todo*/
    	conn.delete("SPECIFIC_FONOAUDIOLOGO", null, null);
    	conn.delete("FONOAUDIOLOGO", null, null);
    	
    	/* Cerrar conexion */
    	conn.close();
	}
	
	/**
	 * Busca un fonoaudiologo por rowid.
	 * @param rowid
	 * @return
	 */
	public Fonoaudiologo findById(int rowid) {
		/* Resultado */
		Fonoaudiologo resultado = null;
		
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	SQLiteDatabase conn = base.openDataBase();
    	
    	/* Query */
    	String query = "SELECT NAME, ROWID";
    	// The rowid is an int, so the concatenated query holds only digits.
    	query += " FROM FONOAUDIOLOGO WHERE ROWID=" + rowid;
    	
    	/* Cursor contenedor del resultado */
    	Cursor cursor = conn.rawQuery(query, null);
    	
    	/* Leer primer tupla */
    	if(cursor.moveToFirst()) {
    		/* Obtener valores */
    		String description = cursor.getString(0);
    		// Column 0 is NAME and column 1 is ROWID, following the SELECT order.
    		int id = cursor.getInt(1);
    		
    		/* Construir instancia resultado */
    		resultado = new Fonoaudiologo(description, id);
    	}
    	
    	/* Cerrar cursor y conexion*/
    	cursor.close();
    	// Returns null when no row has this rowid.
    	base.close();
    	
    	/* Devolver resultado */
		return resultado;
	}
	
	/**
	 * Busca un fonoaudiologo por id del especifico.
	 * @param rowid
	 * @return
	 */
	public List<Fonoaudiologo> findBySpecificId(int rowid) {
		/* Resultado */
		List<Fonoaudiologo> resultado = new ArrayList<Fonoaudiologo>();
		
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	SQLiteDatabase conn = base.openDataBase();
    	
    	/* Query */
    	String query = "SELECT FONOAUDIOLOGO.NAME, FONOAUDIOLOGO.ROWID";
    	query += " FROM FONOAUDIOLOGO, SPECIFIC_FONOAUDIOLOGO";
    	// Only fonoaudiologos linked to the given specific are matched through the relation table.
    	query += " WHERE SPECIFIC_FONOAUDIOLOGO.ID_SPECIFIC=" + String.valueOf(rowid);
    	query += " AND SPECIFIC_FONOAUDIOLOGO.ID_FONOAUDIOLOGO=FONOAUDIOLOGO.ROWID";
    	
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
        		resultado.add(new Fonoaudiologo(name, id));
    		} while(cursor.moveToNext());
    	}
    	
    	/* Cerrar cursor y conexion*/
    	cursor.close();
    	base.close();
    	
    	/* Devolver resultado */
		return resultado;
	}
}
