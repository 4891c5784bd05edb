/*
 * Stores quiz results in an SQLite database with two tables: one for score rows (name, score, time
 * and level, all text) and one for single level values. open() must run before any other method,
 * because it creates the helper they all use. Most methods fetch the writable database from the
 * helper again before working, which reopens it after DeleteDB or deleteRow have closed it. Query
 * methods return cursors that the caller must read and close, while getAllvalues copies the level
 * rows into a list.
 */
package com.cybebex.quizroid.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ScoreDB {

	public static final String DATABASE_NAME = "quizroidscore";
	/**
	 * Raising this number makes onUpgrade run on existing installs, and that drops both tables
	 * along with all stored rows.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_SCORE_TABLE = "PersonScore";
	private static final String DATABASE_LEVEL_TABLE = "PersonLevel";

	public static final String KEY_NAME = "pname";
	public static final String KEY_PSCORE = "pscore";
	public static final String KEY_PTIME = "ptime";
	public static final String KEY_PLEVEL = "plevel";

	public static final String KEY_MYLEVEL = "myleve";

	public static final String KEY_ROWID = "id";

	/**
	 * Stays null until open() runs, and every method that uses it needs that call first.
	 */
	private DbHelper ourHelper;
	private final Context ourContext;
	private SQLiteDatabase ourDatabase;

	private static class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * SQLite runs this only when the database file does not exist yet. Every data column is
		 * TEXT, so scores and times sort and compare as strings.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + DATABASE_SCORE_TABLE + " ("
					+ KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ KEY_NAME + " TEXT, " + KEY_PSCORE + " TEXT, " + KEY_PTIME
					+ " TEXT, " + KEY_PLEVEL + " TEXT " + ")");

			db.execSQL("CREATE TABLE " + DATABASE_LEVEL_TABLE + " ("
					+ KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ KEY_MYLEVEL + " TEXT " + ")");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_SCORE_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_LEVEL_TABLE);

			onCreate(db);
		}
	}

	public ScoreDB(Context c) {
		ourContext = c;

	}

	public ScoreDB open() throws SQLException {

		ourHelper = new DbHelper(ourContext);
		ourDatabase = ourHelper.getWritableDatabase();

		return this;
	}

	public void close() {
		ourHelper.close();
	}

	public long addScore(String name, String score, String time, String level) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_NAME, name);
		initialValues.put(KEY_PSCORE, score);
		initialValues.put(KEY_PTIME, time);
		initialValues.put(KEY_PLEVEL, level);
		// SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
		return ourDatabase.insert(DATABASE_SCORE_TABLE, null, initialValues);
	}

	public long addLevel(String level) {

		ourDatabase = ourHelper.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(KEY_MYLEVEL, level);

		return ourDatabase.insert(DATABASE_LEVEL_TABLE, null, values);
	}

	public Cursor getLevel() {

		ourDatabase = ourHelper.getWritableDatabase();
		String[] result = { KEY_MYLEVEL };

		Cursor cursor = ourDatabase.query(DATABASE_LEVEL_TABLE, result, null,
				null, null, null, null);
		// A non-empty cursor is moved to its first row, so callers can read that row at once. An
		// empty cursor is still returned, positioned before its first row.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		} else {
			Log.i("Cursor Value", "value is null");
		}

		return cursor;
	}

	public Cursor getScore() {

		ourDatabase = ourHelper.getWritableDatabase();
		String[] result = { KEY_NAME, KEY_PSCORE, KEY_PTIME, KEY_PLEVEL };

		Cursor cursor = ourDatabase.query(DATABASE_SCORE_TABLE, result, null,
				null, null, null, null);

		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		} else {
			Log.i("Cursor Value", "value is null");
		}

		return cursor;
	}

	/**
	 * Removes every row but keeps both tables. Because the ids use AUTOINCREMENT, SQLite keeps
	 * counting past old ids rather than reusing them.
	 */
	public void DeleteDB() {
		ourDatabase = ourHelper.getWritableDatabase();

		ourDatabase.execSQL("delete from " + DATABASE_SCORE_TABLE);
		ourDatabase.execSQL("delete from " + DATABASE_LEVEL_TABLE);
		ourDatabase.close();
	}

	public List<Level> getAllvalues() {

		List<Level> levelList = new ArrayList<Level>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + DATABASE_LEVEL_TABLE;

		ourDatabase = ourHelper.getWritableDatabase();
		// SELECT * returns columns in table order, so index 0 is the id and index 1 is the level
		// value.
		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Level level = new Level();
				// The integer id is read as text and then parsed, so "3" becomes 3.
				level.setId(Integer.parseInt(cursor.getString(0)));
				level.setValue(cursor.getString(1));
				levelList.add(level);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return levelList;
	}

	/**
	 * Returns the number of rows changed, which is 0 when no level row has the given id.
	 */
	public int update(Level level) {
		ourDatabase = ourHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_MYLEVEL, level.getValue());

		// updating row
		return ourDatabase.update(DATABASE_LEVEL_TABLE, values, KEY_ROWID
				+ " = ?", new String[] { String.valueOf(level.getId()) });

	}

	/**
	 * Any exception from the delete is printed rather than thrown, and the finally block closes
	 * the database in either case.
	 */
	public void deleteRow(long rowIndex) {
		ourDatabase = ourHelper.getWritableDatabase();

		try {

			ourDatabase
					.delete(DATABASE_LEVEL_TABLE, KEY_ROWID + "=" + rowIndex,
							null);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			ourDatabase.close();
		}
	}
}
