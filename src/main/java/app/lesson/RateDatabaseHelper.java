/*
 * Opens a local SQLite database whose only table, made on first creation, holds one text column.
 */
package app.lesson;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class RateDatabaseHelper extends SQLiteOpenHelper {

	public RateDatabaseHelper(Context context)
	{
		// Schema version 1 with the default cursor factory; onUpgrade runs only if this number
		// rises.
		super(context, "dbhfalan_rate.db", null, 1);

		Log.e("DATABASE OPERATIONS", "DATABSE CREATED / OPENED .....");
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// Runs only when the database file does not yet exist, not on every open.
		db.execSQL("CREATE TABLE  tabel_rate(jumlah_rate TEXT);");

		Log.e("DATABASE OPERATIONS", "TABLE CRAETED .....");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// do nothing
	}

}
