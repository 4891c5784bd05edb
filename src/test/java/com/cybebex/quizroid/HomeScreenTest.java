/*
 * Tests of MainActivity's level grid and its info dialog. launch() builds the screen from the
 * package's launch intent, the one the launcher sends. grid() fetches the GridView anew on each
 * call, so a rebuilt adapter is seen. The grid adapter's getItemId returns a drawable id per cell,
 * and the tests read it as the lock state: R.drawable.no while locked, R.drawable.yes once
 * unlocked. Cell n from 2 on stands for Level - n, and cell 0 opens the info dialog.
 */
package com.cybebex.quizroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cybebex.quizroid.utils.ScoreDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home grid, started as the launcher starts the app. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	static ActivityController<MainActivity> launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(MainActivity.class, launcher).setup();
	}

	static GridView grid(MainActivity home) {
		return (GridView) home.findViewById(R.id.main_grid);
	}

	@Test
	public void levelsUnlockOnceThePreviousLevelIsPassed() {
		ActivityController<MainActivity> controller = launch();
		ListAdapter cells = grid(controller.get()).getAdapter();
		assertEquals(14, cells.getCount());
		// With no passed level recorded, cell 2 (Level - 2) starts out locked.
		assertEquals(R.drawable.no, cells.getItemId(2));

		grid(controller.get()).performItemClick(null, 3, 0);
		// Clicking a locked cell shows a toast naming the previous level. The expected text has to
		// match its double spaces exactly.
		assertEquals("Get pass Level - 2  to unlock Level - 3  ", ShadowToast.getTextOfLatestToast());

		// Records Level - 1 as passed directly in ScoreDB, the same record that a passed quiz
		// writes.
		new ScoreDB(controller.get()).open().addLevel("Level - 1");
		// The grid is read again only after a pause and resume, so the unlocked cell comes from
		// the resumed screen.
		controller.pause().resume();
		assertEquals(R.drawable.yes, grid(controller.get()).getAdapter().getItemId(2));
	}

	@Test
	public void infoDialogStartsLevelOneOrCloses() {
		MainActivity home = launch().get();
		grid(home).performItemClick(null, 0, 0);
		Dialog info = ShadowDialog.getLatestDialog();
		assertEquals("Instruction and Info", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
		// bt_save starts QuizActivity at Level - 1, while bt_close, used below, only dismisses the
		// dialog.
		info.findViewById(R.id.bt_save).performClick();
		Intent quiz = shadowOf(home).getNextStartedActivity();
		assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
		assertEquals("Level - 1", quiz.getStringExtra("plevel"));

		grid(home).performItemClick(null, 0, 0);
		Dialog again = ShadowDialog.getLatestDialog();
		again.findViewById(R.id.bt_close).performClick();
		assertFalse(again.isShowing());
	}
}
