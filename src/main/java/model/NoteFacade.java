package model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import controller.Note;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores NOTE rows and their SPECIFIC_NOTE links. Notes get their rowid from the database on
 * insert.
 */
public class NoteFacade {
	/**
	 * Contexto de aplicacion.
	 */
	public Context context;
	
	/**
	 * Constructor
	 * @param context
	 */
	public NoteFacade(Context context) {
		this.context = context;
	}
	
	/**
	 * Eliminar nota
	 * @param note - nota a eliminar.
	 */
	public void remove(Note note) {
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	// Both the note and its link rows are removed, matched by note.rowid.
    	SQLiteDatabase conn = base.openDataBase();
    	
    	/* Eliminar instancia nota */
    	conn.delete(
    		"NOTE", "ROWID=" + note.rowid,
    		null
    	);
    	
    	/* Eliminar instancia SPECIFIC_NOTE */
    	conn.delete(
        		"SPECIFIC_NOTE", "ID_NOTE=" + note.rowid,
        		null
    	);
    	
    	/* Cerrar conexion */
    	conn.close();
	}
	
	/**
	 * Editar nota existente.
	 * @param note
	 */
	public void edit(Note note) {
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	SQLiteDatabase conn = base.openDataBase();
    	// Only CONTENT changes. The note keeps its rowid and its links to specifics.
    	ContentValues values = new ContentValues();
    	
    	/* Editar fila contenido de la nota */
    	values.put("CONTENT", note.content);
    	
    	/* Actualizar */
    	conn.update("NOTE", values, "ROWID=" + note.rowid, null);
    	
    	/* Cerrar conexion */
    	conn.close();
	}
	
	/**
	 * Guardar nota en el especifico.
	 * @param note
	 */
	public void save(Note note, int specificId) {
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	// The NOTE row is inserted first because its generated id is needed for the link row.
    	SQLiteDatabase conn = base.openDataBase();
    	ContentValues values = new ContentValues();
    	
    	/* Crear fila del contenido */
    	values.put("CONTENT", note.content);
    	
    	/* Insertar nota */
    	long id = conn.insert("NOTE", null, values);
    	// The generated id is written back into the caller's note, so later edit and remove calls
    	// can find it. If insert fails it returns -1, and that value is stored. intValueExact
    	// throws ArithmeticException if the id exceeds the int range.
    	note.rowid = (new BigDecimal(id)).intValueExact();
    	
    	/* Crear instancia de tabla de relacion SPECIFIC_NOTE */
    	values = new ContentValues();
    	// The note is linked to the given specific through its new rowid.
    	values.put("ID_SPECIFIC", specificId);
    	values.put("ID_NOTE", note.rowid);
    	
    	/* Insertar nota */
    	conn.insert("SPECIFIC_NOTE", null, values);
    	
    	/* Cerrar conexion */
    	conn.close();
	}
	
	/**
	 * Lista las notas de un especifico.
	 * @param rowid
	 * @return
	 */
	public List<Note> findBySpecificId(int rowid) {
		/* Resultado */
		List<Note> resultado = new ArrayList<Note>();
		
		/* Obtener referencia a BD y conexion */
    	DataBase base = new DataBase(context);
    	SQLiteDatabase conn = base.openDataBase();
    	
    	/* Query */
    	String query = "SELECT NOTE.CONTENT, NOTE.ROWID FROM NOTE, SPECIFIC_NOTE";
    	query += " WHERE SPECIFIC_NOTE.ID_SPECIFIC=" + String.valueOf(rowid);
    	query += " AND NOTE.ROWID=SPECIFIC_NOTE.ID_NOTE";
    	
    	/* Cursor contenedor del resultado */
    	Cursor cursor = conn.rawQuery(query, null);
    	
    	/* Leer primer tupla */
    	if(cursor.moveToFirst()) {
    		// do-while runs only after moveToFirst succeeds. With no notes, an empty list is
    		// returned.
    		do {
    			/* Obtener valores */
        		String content = cursor.getString(0);
        		// Column 0 is CONTENT and column 1 is ROWID, following the SELECT order.
        		int id = cursor.getInt(1);
        		
        		/* Construir instancia resultado */
        		resultado.add(new Note(content, id));
    		} while(cursor.moveToNext());
    	}
    	
    	/* Cerrar cursor y conexion */
    	cursor.close();
    	conn.close();
    	
    	/* Devolver resultado */
		return resultado;
	}
}
