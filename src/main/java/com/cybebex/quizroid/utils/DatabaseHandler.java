/*
 * Opens the question bank through SQLiteOpenHelper and hands its rows out as Model objects.
 * createDataBase must run before getChildlist, or the list comes back empty. It loads every asset
 * line into the Questions table in one transaction, so the table holds either all of the rows or
 * none. getChildlist then reads one level's rows into Models in insert order.
 */
package com.cybebex.quizroid.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The question bank, a database of its own. createDataBase fills it once from the asset
 * questions.txt: one question a line, tab-separated level, question, options a to d and the
 * letter of the right option.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "quizroidquestions";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade, which empties the bank; the next
	 * createDataBase call then finds no rows and reloads the asset.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_QUESTIONS = "Questions";
	private static final String QUESTION_ASSET = "questions.txt";

	private final Context context;

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_QUESTIONS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "level TEXT, question TEXT, opa TEXT, opb TEXT, opc TEXT, opd TEXT, answer TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every question is dropped here; only a later createDataBase call fills the table again.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUESTIONS);
		onCreate(db);
	}

	/**
	 * Loads the bank when the table is still empty; the answer letter is stored as its option's
	 * text.
	 */
	public void createDataBase() throws IOException {
		SQLiteDatabase db = getWritableDatabase();
		// This row-count guard makes repeated calls do nothing. Because the load is all or
		// nothing, a failed load leaves the table empty, and the next call tries again.
		if (DatabaseUtils.queryNumEntries(db, TABLE_QUESTIONS) > 0) {
			return;
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getAssets().open(QUESTION_ASSET), "UTF-8"));
		db.beginTransaction();
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				// The limit -1 keeps trailing empty fields, so a line ending in tabs still gives
				// seven entries. A shorter line throws, and the transaction then ends without
				// being marked successful, so no row is kept.
				String[] f = line.split("\t", -1);
				ContentValues values = new ContentValues();
				values.put("level", f[0]);
				values.put("question", f[1]);
				values.put("opa", f[2]);
				values.put("opb", f[3]);
				values.put("opc", f[4]);
				values.put("opd", f[5]);
				// Letter "c" gives indexOf 2, so f[4], the text of opc, is stored. Any value not
				// found in "abcd" (an upper-case letter, say) gives -1 and stores f[1], the
				// question text.
				values.put("answer", f[2 + "abcd".indexOf(f[6])]);
				db.insert(TABLE_QUESTIONS, null, values);
			}
			// Marking success before endTransaction in the finally block is what commits all
			// inserted rows together.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			reader.close();
		}
	}

	/**
	 * Returns the questions of one level in the bank's order.
	 */
	public ArrayList<Model> getChildlist(String level) {
		ArrayList<Model> list = new ArrayList<Model>();
		// The level must match the stored text exactly; an unknown level gives an empty list. Ids
		// autoincrement in insert order, so ORDER BY id keeps the asset's line order.
		Cursor c = getReadableDatabase().rawQuery("SELECT question, opa, opb, opc, opd, answer FROM "
				+ TABLE_QUESTIONS + " WHERE level = ? ORDER BY id", new String[] { level });
		while (c.moveToNext()) {
			// Column indices follow the SELECT order, which matches the Model constructor's order:
			// question, opa to opd, answer.
			list.add(new Model(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
					c.getString(4), c.getString(5)));
		}
		c.close();
		return list;
	}
}
