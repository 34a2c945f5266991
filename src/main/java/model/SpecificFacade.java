/*
 * Turns the SPECIFIC table into Specific objects and back, using DataBase for connections and
 * delegating each child list (criteria, notes, references, fonoaudiologos) to its own facade keyed
 * by the specific's rowid. Every reader runs one query on SPECIFIC, reads columns in the fixed
 * order name, description, favorite, rowid, then runs one lookup per child facade for each row.
 * The RECORD table is written by readSpecific and read back by findAllOrderByDateTime to list
 * recently opened specifics. Each method opens and closes its own connection, so calls need no set
 * order.
 */
package model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import controller.Criteria;
import controller.Fonoaudiologo;
import controller.Note;
import controller.Reference;
import controller.Specific;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the Context; each method creates new DataBase and facade instances from it, so no
 * connection outlives a call.
 */
public class SpecificFacade {
	public Context context;
	public SpecificFacade(Context context)
	{
		this.context=context;
		
	}
	/**
	 * A rowid that already exists is skipped entirely: neither the row nor any of its children are
	 * written, so saving the same Specific twice changes nothing.
	 */
	public void save(Specific specific)
	{	DataBase bd=new DataBase(context);
		SQLiteDatabase con=bd.openDataBase();
		// findById opens and closes its own connection, so this check runs before any insert on
		// con.
		if(findById(specific.rowid)==null)
		{	
			ContentValues values=new ContentValues();
			values.put("NAME", specific.name);
			values.put("ROWID", specific.rowid);
			// New rows always start as not favourite, whatever the incoming object holds;
			// changeFavorite is the only method here that sets this column.
			values.put("FAVORITE", 0);
			values.put("DESCRIPTION", specific.description);
			con.insert("SPECIFIC", null, values);
			// The connection is closed before the child saves, which each open their own.
			con.close();
			
			for(Reference reference:specific.references)
			{
				// Each child save is given specific.rowid, which becomes the foreign key that the
				// findBySpecificId calls use later.
				new ReferenceFacade(context).save(reference, specific.rowid);
			}
			for(Fonoaudiologo fono:specific.fonoaudiologos)
			{
				new FonoaudiologoFacade(context).save(fono, specific.rowid);
			}
			
			for(Criteria criteria:specific.criterias)
			{
				new CriteriaFacade(context).save(criteria,specific.rowid);
			}
			
			
		}
		else con.close();
		
		
	}
	
	/**
	 * The first exception is logged under the tag ERROR and the remaining deletes are skipped. For
	 * example, if the criteria delete fails, references and fonoaudiologos keep their rows.
	 */
	public void deleteAll()
	{	try{
		DataBase bd=new DataBase(context);
		SQLiteDatabase con=bd.openDataBase();
		con.delete("SPECIFIC",null,null);
		con.close();
		
	
		new CriteriaFacade(context).deleteAll();
		new ReferenceFacade(context).deleteAll();
		new FonoaudiologoFacade(context).deleteAll();
		}catch(Exception ex){Log.e("ERROR","ERROR->"+ex.getMessage());}
	}
	
	/**
	 * Marks a specific as just opened: existing RECORD rows for the id are removed and a fresh one
	 * is inserted. The new row gets a higher rowid, so it sorts first in findAllOrderByDateTime.
	 * For example, reading 5, then 7, then 5 again lists 5 before 7.
	 */
	public void readSpecific(int idSpecific)
	{
		DataBase bd=new DataBase(context);
		SQLiteDatabase con=bd.openDataBase();
		con.delete("RECORD","ID_SPECIFIC="+String.valueOf(idSpecific),null);
		
		ContentValues values=new ContentValues();
		values.put("ID_SPECIFIC",idSpecific);
		con.insert("RECORD",null, values);
		con.close();

	}
	
	public List<Specific> findAllOrderByDateTime()
	{
		List<Specific> specifics=new ArrayList<Specific>();
		int rowid;
		String name,description;
		int favorite;
		List<Criteria> criterias;
		List<Note> notes;
		List<Reference> references;
		List<Fonoaudiologo> fonoaudiologos;
		DataBase bd=new DataBase(context);
		SQLiteDatabase con=bd.openDataBase();
		
		// tableSpecific ends with a space and orderByDate starts with one, so joining them with
		// "FROM" yields a valid "... ROWID FROM SPECIFIC, RECORD WHERE ..." query.
		String tableSpecific="SELECT NAME, DESCRIPTION, \"FAVORITE\", SPECIFIC.ROWID ",
		orderByDate=" SPECIFIC, RECORD WHERE RECORD.ID_SPECIFIC=SPECIFIC.ROWID";
	
		// The most recent RECORD row comes first. Only specifics that have a RECORD row appear, so
		// one that was never read is absent and an empty RECORD table gives an empty list.
		orderByDate+=" ORDER BY RECORD.rowid DESC";
		Cursor cursor=con.rawQuery(tableSpecific+"FROM"+orderByDate, null);

		if(cursor.moveToFirst()){
			do{
				
				// Column indexes follow the SELECT order: 0 name, 1 description, 2 favorite, 3
				// rowid.
				rowid=cursor.getInt(3);
				name=cursor.getString(0);
				description=cursor.getString(1);
				favorite=cursor.getInt(2);

				// Each result row costs four more queries, one per child facade.
				criterias=new CriteriaFacade(context).findBySpecificId(rowid);
				notes=new NoteFacade(context).findBySpecificId(rowid);
				references=new ReferenceFacade(context).findBySpecificId(rowid);
				fonoaudiologos=new FonoaudiologoFacade(context)
						.findBySpecificId(rowid);
				specifics.add(new Specific(name, description, favorite, criterias, references, fonoaudiologos, notes, rowid));

			}while(cursor.moveToNext());

		}
		cursor.close();
		bd.close();
		return specifics;
	}
	
	/**
	 * Returns null when no row has this rowid; save relies on that null to decide whether to
	 * insert.
	 */
	public Specific findById(int idSpecific)
	{
		Specific specific = null;
		int rowid;
		String name,description;
		int favorite;
		List<Criteria> criterias;
		List<Note> notes;
		List<Reference> references;
		List<Fonoaudiologo> fonoaudiologos;
		DataBase bd=new DataBase(context);
		SQLiteDatabase con=bd.openDataBase();
		
		String where="SELECT NAME, DESCRIPTION, \"FAVORITE\", ROWID ";
		String tableSpecific="FROM SPECIFIC WHERE ROWID= "+idSpecific;
		
		Cursor cursor=con.rawQuery(where+tableSpecific, null);
		
			if(cursor.moveToFirst()){
				// The rowid is taken from the argument rather than the cursor; both are equal
				// because the WHERE clause matches on it.
				rowid=idSpecific;
					name=cursor.getString(0);
					description=cursor.getString(1);
					favorite=cursor.getInt(2);
				
					criterias=new CriteriaFacade(context).findBySpecificId(rowid);
					notes=new NoteFacade(context).findBySpecificId(rowid);
					references=new ReferenceFacade(context).findBySpecificId(rowid);
					fonoaudiologos=new FonoaudiologoFacade(context)
									.findBySpecificId(rowid);
					specific=new Specific(name, description, favorite, criterias, references, fonoaudiologos, notes, rowid);

			
			}
			cursor.close();
			bd.close();
			return specific;
	}

	/**
	 * The description argument is the text matched against NAME. It is reassigned to each row's
	 * description only after the query arguments are built, so the reassignment does not affect
	 * the search.
	 */
	public List<Specific> findByLikeName(String description,int limit)
	{
		List<Specific> specifics=new ArrayList<Specific>();
		int rowid;
		String name;
		int favorite;
		List<Criteria> criterias;
		List<Note> notes;
		List<Reference> references;
		List<Fonoaudiologo> fonoaudiologos;
		DataBase bd=new DataBase(context);
		SQLiteDatabase con=bd.openDataBase();
		
		String where="SELECT NAME, DESCRIPTION, \"FAVORITE\", ROWID ";
		// At most limit rows, the first matches.
		String tableSpecific="FROM SPECIFIC WHERE NAME LIKE ?"+
		" LIMIT "+limit;
		
		// Wrapping the text in % makes this a substring match, so "ton" matches any name
		// containing it. An empty text matches every row up to limit.
		Cursor cursor=con.rawQuery(where+tableSpecific, new String[]{"%"+description+"%"});

		if(cursor.moveToFirst()){
				do{
					rowid=cursor.getInt(3);
					name=cursor.getString(0);
					description=cursor.getString(1);
					favorite=cursor.getInt(2);
					
					criterias=new CriteriaFacade(context).findBySpecificId(rowid);
					notes=new NoteFacade(context).findBySpecificId(rowid);
					references=new ReferenceFacade(context).findBySpecificId(rowid);
					fonoaudiologos=new FonoaudiologoFacade(context)
									.findBySpecificId(rowid);
					specifics.add(new Specific(name, description, favorite, criterias, references, fonoaudiologos, notes, rowid));

				}while(cursor.moveToNext());

			}
			cursor.close();
			bd.close();
			return specifics;
	}
	
	/**
	 * Same substring match on NAME as the overload above, but with no row cap.
	 */
	public List<Specific> findByLikeName(String name)
	{
		List<Specific> specifics=new ArrayList<Specific>();
		int rowid;
		String description="";
		int favorite;
		List<Criteria> criterias;
		List<Note> notes;
		List<Reference> references;
		List<Fonoaudiologo> fonoaudiologos;
		DataBase bd=new DataBase(context);
		SQLiteDatabase con=bd.openDataBase();
		
		String where="SELECT NAME, DESCRIPTION, \"FAVORITE\", ROWID ";
		String tableSpecific="FROM SPECIFIC WHERE NAME LIKE ?";
		
		Cursor cursor=con.rawQuery(where+tableSpecific, new String[]{"%"+name+"%"});

		if(cursor.moveToFirst()){
				do{
					rowid=cursor.getInt(3);
					name=cursor.getString(0);
					description=cursor.getString(1);
					favorite=cursor.getInt(2);
					
					criterias=new CriteriaFacade(context).findBySpecificId(rowid);
					notes=new NoteFacade(context).findBySpecificId(rowid);
					references=new ReferenceFacade(context).findBySpecificId(rowid);
					fonoaudiologos=new FonoaudiologoFacade(context)
									.findBySpecificId(rowid);
					specifics.add(new Specific(name, description, favorite, criterias, references, fonoaudiologos, notes, rowid));

				}while(cursor.moveToNext());

			}
			cursor.close();
			bd.close();
			return specifics;
	}
	/**
	 * Only the value 1 counts as favourite in findFavorite, so any other value takes the specific
	 * out of that list.
	 */
	public void changeFavorite(int favorite,int idSpecific)
	{
		DataBase bd=new DataBase(context);
		SQLiteDatabase con=bd.openDataBase();
		ContentValues values=new ContentValues();
		values.put("FAVORITE", favorite);
		con.update("SPECIFIC", values, "ROWID="+idSpecific,null);
		con.close();
	}
	
	
	public List<Specific> findFavorite()
	{
		List<Specific> specifics=new ArrayList<Specific>();
		int rowid;
		String name;
		String description;
		int favorite;
		List<Criteria> criterias;
		List<Note> notes;
		List<Reference> references;
		List<Fonoaudiologo> fonoaudiologos;
		DataBase bd=new DataBase(context);
		SQLiteDatabase con=bd.openDataBase();
		
		String where="SELECT NAME, DESCRIPTION, \"FAVORITE\", ROWID ";
		// Selects rows whose FAVORITE is exactly 1, the value that changeFavorite stores when a
		// specific is marked.
		String tableSpecific="FROM SPECIFIC WHERE\"FAVORITE\"=1";
		
		Cursor cursor=con.rawQuery(where+tableSpecific,null);
		
		if(cursor.moveToFirst()){
			do{
				
				rowid=cursor.getInt(3);
				name=cursor.getString(0);
				description=cursor.getString(1);
				favorite=cursor.getInt(2);
				
				criterias=new CriteriaFacade(context).findBySpecificId(rowid);
				notes=new NoteFacade(context).findBySpecificId(rowid);
				references=new ReferenceFacade(context).findBySpecificId(rowid);
				fonoaudiologos=new FonoaudiologoFacade(context)
							.findBySpecificId(rowid);
				specifics.add(new Specific(name, description, favorite, criterias, references, fonoaudiologos, notes, rowid));
				
			}while(cursor.moveToNext());
			
		}
		cursor.close();
		bd.close();
		return specifics;
	}
	
	public List<Specific> findNotes()
	{
		List<Specific> specifics=new ArrayList<Specific>();
		int rowid;
		String name;
		String description;
		int favorite;
		List<Criteria> criterias;
		List<Note> notes;
		List<Reference> references;
		List<Fonoaudiologo> fonoaudiologos;
		DataBase bd=new DataBase(context);
		SQLiteDatabase con=bd.openDataBase();
		
		String where="SELECT SPECIFIC.NAME, SPECIFIC.DESCRIPTION, SPECIFIC.\"FAVORITE\", SPECIFIC.ROWID ";
		// The join keeps only specifics that have at least one SPECIFIC_NOTE row.
		String tableSpecific="FROM SPECIFIC , SPECIFIC_NOTE "+
				"WHERE SPECIFIC.rowid=SPECIFIC_NOTE.ID_SPECIFIC";
		// Grouping collapses one row per note into one row per specific. For example, a specific
		// with three notes appears once, and its notes are loaded afterwards by NoteFacade.
		tableSpecific+=" GROUP BY SPECIFIC.NAME, SPECIFIC.\"FAVORITE\", SPECIFIC.ROWID ";
		
		Cursor cursor=con.rawQuery(where+tableSpecific,null);
		
		if(cursor.moveToFirst()){
			do{
				
				rowid=cursor.getInt(3);
				name=cursor.getString(0);
				description=cursor.getString(1);
				favorite=cursor.getInt(2);
				
				criterias=new CriteriaFacade(context).findBySpecificId(rowid);
				notes=new NoteFacade(context).findBySpecificId(rowid);
				references=new ReferenceFacade(context).findBySpecificId(rowid);
				fonoaudiologos=new FonoaudiologoFacade(context)
							.findBySpecificId(rowid);
				specifics.add(new Specific(name, description, favorite, criterias, references, fonoaudiologos, notes, rowid));
				
			}while(cursor.moveToNext());
			
		}
		cursor.close();
		bd.close();
		return specifics;
	}
}
