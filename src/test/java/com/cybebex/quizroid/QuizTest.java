/*
 * Robolectric tests of QuizActivity, its scorecard dialog and GetAnswers, driven by clicking the
 * option boxes through the ids the quiz assigns. start() builds a quiz for a level and idles the
 * main looper. submit() clicks bt_submit and returns the latest dialog, the scorecard. rightOption
 * maps a row's answer text back to its box index, so the tests can pick the right box, or (index +
 * 1) % 4 for a wrong one. A level is passed with 12 of 20 right and failed with 11, and a pass is
 * recorded in ScoreDB.
 */
package com.cybebex.quizroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cybebex.quizroid.utils.Model;
import com.cybebex.quizroid.utils.MyApp;
import com.cybebex.quizroid.utils.ScoreDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Arrays;

/** The quiz screen, its scorecard and the answers screen; the tall screen lays out every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h9000dp")
public class QuizTest {

	static QuizActivity start(String level) {
		QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent(level)).setup().get();
		// Runs whatever the quiz posted to the main thread during setup, before the tests read its
		// rows.
		shadowOf(Looper.getMainLooper()).idle();
		return quiz;
	}

	static Intent intent(String level) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class);
		in.putExtra("plevel", level);
		return in;
	}

	/** The box of option 0 to 3 of a row, found by the ids that the quiz gives them. */
	static CheckBox box(Activity quiz, int row, int option) {
		// Row 2, option 3 gives id 2 + 75 = 77. The ids are distinct only for rows 0 to 24, so the
		// true/false test reaches row 26 through the row's children instead.
		return (CheckBox) quiz.findViewById(row + 25 * option);
	}

	static int rightOption(QuizActivity quiz, int row) {
		Model m = (Model) quiz.adapter.getItem(row);
		// An answer equal to opc's text gives 2, the index of the box for option c.
		return Arrays.asList(m.getOpa(), m.getOpb(), m.getOpc(), m.getOpd()).indexOf(m.getAnswer());
	}

	static Dialog submit(QuizActivity quiz) {
		quiz.findViewById(R.id.bt_submit).performClick();
		return ShadowDialog.getLatestDialog();
	}

	static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void levelQuizListsItsTwentyQuestionsWithARunningTimer() {
		QuizActivity quiz = start("Level - 4");
		ListView list = (ListView) quiz.findViewById(R.id.list_quiz_main);
		assertEquals(20, list.getAdapter().getCount());
		View row = list.getChildAt(19);
		// Question text is numbered from 1, so row 19 starts with "20) ".
		assertTrue(((TextView) row.findViewById(R.id.tv_question)).getText().toString().startsWith("20) "));
		for (int option = 0; option < 4; option++) {
			assertEquals(View.VISIBLE, box(quiz, 19, option).getVisibility());
			assertFalse(box(quiz, 19, option).getText().toString().isEmpty());
		}
		TextView timer = (TextView) quiz.findViewById(R.id.tv_timer);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		// The expected 09:29 fixes which tick of the countdown shows after 30 simulated seconds.
		assertEquals("09:29", timer.getText().toString());
	}

	@Test
	public void trueFalseQuizHidesOptionsCAndD() {
		QuizActivity quiz = start("TF");
		ListView list = (ListView) quiz.findViewById(R.id.list_quiz_main);
		assertEquals(27, list.getAdapter().getCount());
		ViewGroup row = (ViewGroup) list.getChildAt(26);
		assertEquals("True", ((CheckBox) row.getChildAt(1)).getText().toString());
		assertEquals("False", ((CheckBox) row.getChildAt(2)).getText().toString());
		// In a true/false row, children 1 and 2 are the first two boxes, relabelled True and
		// False, while children 3 and 4 (options c and d) are GONE.
		assertEquals(View.GONE, row.getChildAt(3).getVisibility());
		assertEquals(View.GONE, row.getChildAt(4).getVisibility());
	}

	@Test
	public void twelveRightAnswersPassTheLevelAndUnlockTheNext() {
		QuizActivity quiz = start("Level - 1");
		for (int row = 0; row < 12; row++) {
			// Rows 0 to 11 get the right box and rows 12 to 19 stay unanswered, so the score is 12
			// of 20: the smallest passing score, since 11 fails below.
			box(quiz, row, rightOption(quiz, row)).performClick();
		}
		Dialog card = submit(quiz);
		assertEquals("Congratulations!! ", text(card, R.id.tv_message));
		assertTrue(text(card, R.id.tv_info).contains("Your Score : 12 of 20 Questions"));

		// A fresh home screen reads the recorded pass, so cell 2 now starts Level - 2 instead of
		// showing the lock toast.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		android.widget.GridView grid = (android.widget.GridView) home.findViewById(R.id.main_grid);
		grid.performItemClick(null, 2, 0);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals("Level - 2", next.getStringExtra("plevel"));
	}

	@Test
	public void elevenRightAnswersFailAndRecordNoLevel() {
		QuizActivity quiz = start("Level - 1");
		for (int row = 0; row < 11; row++) {
			box(quiz, row, rightOption(quiz, row)).performClick();
		}
		Dialog card = submit(quiz);
		assertEquals("Better luck next time", text(card, R.id.tv_message));
		ScoreDB db = new ScoreDB(quiz).open();
		// A failed quiz writes no level record at all.
		assertEquals(0, db.getLevel().getCount());
	}

	@Test
	public void timeUpOpensTheScorecardOfAQuizStillOpen() {
		ActivityController<QuizActivity> left = Robolectric.buildActivity(QuizActivity.class, intent("Level - 2")).setup();
		left.get().findViewById(R.id.bt_cancel).performClick();
		// This quiz is cancelled and destroyed before the second one starts. Exactly one scorecard
		// after 11 minutes shows that only the open quiz's timer acts.
		left.pause().stop().destroy();
		QuizActivity quiz = start("Level - 1");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
		assertEquals("Time up!", ((TextView) quiz.findViewById(R.id.tv_timer)).getText().toString());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals("Better luck next time", text(ShadowDialog.getLatestDialog(), R.id.tv_message));
	}

	@Test
	public void changingTheChoiceOfARowCountsOnlyTheLastOne() {
		QuizActivity quiz = start("Level - 1");
		int right = rightOption(quiz, 0);
		// (right + 1) % 4 is always a different option: right 3 gives 0.
		int wrong = (right + 1) % 4;
		box(quiz, 0, right).performClick();
		box(quiz, 0, wrong).performClick();
		box(quiz, 0, right).performClick();
		// The boxes of a row act as a single choice. Right, wrong, right leaves only the right box
		// checked, and the row counts as right.
		assertFalse(box(quiz, 0, wrong).isChecked());
		int wrongRow = 1;
		box(quiz, wrongRow, (rightOption(quiz, wrongRow) + 1) % 4).performClick();
		// Choosing wrong then right makes the row count as right and removes its wrong entry from
		// my_ans.
		box(quiz, wrongRow, rightOption(quiz, wrongRow)).performClick();
		int uncheckedRow = 2;
		box(quiz, uncheckedRow, (rightOption(quiz, uncheckedRow) + 1) % 4).performClick();
		// Clicking the same box twice unchecks it, so the row is unanswered, scores nothing and
		// keeps no my_ans entry.
		box(quiz, uncheckedRow, (rightOption(quiz, uncheckedRow) + 1) % 4).performClick();
		// Only rows 0 and 1 end on their right box, hence a score of 2.
		assertTrue(text(submit(quiz), R.id.tv_info).contains("Your Score : 2 of 20 Questions"));
		assertNull(MyApp.my_ans.get(wrongRow));
		assertNull(MyApp.my_ans.get(uncheckedRow));
	}

	@Test
	public void saveStoresTheScoreUnderTheTypedNameOrUnknown() {
		assertEquals("unknown", saveWithName(""));
		assertEquals("Ann", saveWithName("Ann"));
	}

	static String saveWithName(String name) {
		QuizActivity quiz = start("Level - 1");
		Dialog card = submit(quiz);
		((EditText) card.findViewById(R.id.et_name)).setText(name);
		// Makes AsyncTasks run on the calling thread, so the save has finished before the idle and
		// the asserts.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		card.findViewById(R.id.bt_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(quiz.isFinishing());
		Cursor c = new ScoreDB(quiz).open().getScore();
		// The last score row is taken as the one just saved, with column 0 as the name. An empty
		// name is stored as "unknown".
		c.moveToLast();
		return c.getString(0);
	}

	@Test
	public void answersScreenShowsRightAnswersAndTheWrongChoiceOfItsRow() {
		QuizActivity quiz = start("Level - 3");
		int wrong = (rightOption(quiz, 2) + 1) % 4;
		box(quiz, 2, wrong).performClick();
		String chosen = box(quiz, 2, wrong).getText().toString();
		Dialog card = submit(quiz);
		// On the scorecard, bt_close is the button that opens the answers screen.
		Button answers = (Button) card.findViewById(R.id.bt_close);
		answers.performClick();
		Intent in = shadowOf(quiz).getNextStartedActivity();
		assertEquals(GetAnswers.class.getName(), in.getComponent().getClassName());

		GetAnswers screen = Robolectric.buildActivity(GetAnswers.class, in).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) screen.findViewById(R.id.list_ans_main);
		// All 20 rows are laid out. Each shows its right answer text, and only row 2 shows the
		// wrong choice, with the text of the box clicked in the quiz.
		assertEquals(20, list.getChildCount());
		for (int row = 0; row < 20; row++) {
			View v = list.getChildAt(row);
			Model m = (Model) quiz.adapter.getItem(row);
			assertEquals(m.getAnswer(), ((TextView) v.findViewById(R.id.tv_ans_right)).getText().toString());
			TextView given = (TextView) v.findViewById(R.id.tv_ans_wrong);
			assertEquals(row == 2 ? View.VISIBLE : View.GONE, given.getVisibility());
		}
		assertEquals(chosen, ((TextView) list.getChildAt(2).findViewById(R.id.tv_ans_wrong)).getText().toString());
	}
}
