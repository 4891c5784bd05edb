/*
 * Tests of ViewScore's table and of ScoreDB's score and level records. Records are written through
 * ScoreDB before the screen is built, and the screen reads them during setup. Deleting goes
 * through a confirm dialog and clears both the scores and the passed levels. The last test uses
 * ScoreDB alone: addLevel returns the new row id, update overwrites the row with the Level's id
 * and returns the count of rows changed, and deleteRow removes one id.
 */
package com.cybebex.quizroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.cybebex.quizroid.utils.Level;
import com.cybebex.quizroid.utils.ScoreDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The scoreboard screen and the level records of ScoreDB. */
@RunWith(RobolectricTestRunner.class)
public class ScoreboardTest {

	@Test
	public void emptyScoreboardSaysSoAndDeletesNothing() {
		ViewScore screen = Robolectric.setupActivity(ViewScore.class);
		TableLayout table = (TableLayout) screen.findViewById(R.id.main_table);
		// With no scores, the table holds a single TextView message in place of rows.
		assertEquals("No Records Found", ((TextView) table.getChildAt(0)).getText().toString());
		View delete = screen.findViewById(R.id.image_dbdelete);
		delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// A full press, down then up, on the delete icon; after idling, no confirm dialog exists,
		// so an empty board offers nothing to delete.
		delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void scoresAreListedAndDeletedOnConfirm() {
		ScoreDB db = new ScoreDB(RuntimeEnvironment.getApplication()).open();
		db.addScore("Ann", "14", "03:10", "Level - 1");
		db.addScore("Bob", "9", "10:00", "TF");
		db.addLevel("Level - 1");
		ViewScore screen = Robolectric.setupActivity(ViewScore.class);
		TableLayout table = (TableLayout) screen.findViewById(R.id.main_table);
		// Two children for two scores means the table has no header row, and rows follow insert
		// order, so Bob's row is second.
		assertEquals(2, table.getChildCount());
		TableRow bob = (TableRow) table.getChildAt(1);
		// Cells follow addScore's argument order: name, score, time, level.
		String[] cells = { "Bob", "9", "10:00", "TF" };
		for (int i = 0; i < cells.length; i++) {
			assertEquals(cells[i], ((TextView) bob.getChildAt(i)).getText().toString());
		}

		screen.findViewById(R.id.image_dbdelete).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming empties the same table in place, without adding the "No Records Found"
		// message.
		assertEquals(0, table.getChildCount());
		db = new ScoreDB(screen).open();
		assertFalse(db.getScore().moveToFirst());
		// moveToFirst returning false means an empty cursor, so both the scores and the levels
		// were cleared.
		assertFalse(db.getLevel().moveToFirst());
	}

	@Test
	public void levelRecordsAreListedUpdatedAndDeletedById() {
		ScoreDB db = new ScoreDB(RuntimeEnvironment.getApplication()).open();
		db.addLevel("Level - 1");
		long second = db.addLevel("Level - 2");
		Level changed = new Level();
		changed.setValue("Level - 3");
		changed.setId((int) second);
		// update returns the number of rows changed, one for an existing id.
		assertEquals(1, db.update(changed));

		List<Level> levels = db.getAllvalues();
		assertEquals(2, levels.size());
		// getAllvalues lists the levels in insert order; the int id is widened to long for the
		// comparison.
		assertEquals(second, levels.get(1).getId());
		assertEquals("Level - 3", levels.get(1).getValue());

		// deleteRow takes the record's id, not its list position.
		db.deleteRow(levels.get(0).getId());
		levels = db.getAllvalues();
		assertEquals(1, levels.size());
		assertEquals("Level - 3", levels.get(0).getValue());
	}
}
