package model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database. The facades write ROWID themselves for the catalogue tables, so
 * the tables keep SQLite's own rowid and declare only the other columns.
 */
public class DataBase extends SQLiteOpenHelper {

	private static final String[] TABLES = {
		"SPECIFIC (NAME TEXT, DESCRIPTION TEXT, FAVORITE INTEGER)",
		"CRITERIA (DESCRIPTION TEXT)",
		"REFERENCE (NAME TEXT)",
		"FONOAUDIOLOGO (NAME TEXT)",
		"NOTE (CONTENT TEXT)",
		"RECORD (ID_SPECIFIC INTEGER)",
		"SPECIFIC_CRITERIA (ID_SPECIFIC INTEGER, ID_CRITERIA INTEGER)",
		"SPECIFIC_REFERENCE (ID_SPECIFIC INTEGER, ID_REFERENCE INTEGER)",
		"SPECIFIC_FONOAUDIOLOGO (ID_SPECIFIC INTEGER, ID_FONOAUDIOLOGO INTEGER)",
		"SPECIFIC_NOTE (ID_SPECIFIC INTEGER, ID_NOTE INTEGER)"
	};

	public DataBase(Context context) {
		super(context, "fonopedia.db", null, 1);
	}

	public SQLiteDatabase openDataBase() {
		return getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String table : TABLES) {
			db.execSQL("CREATE TABLE " + table);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
