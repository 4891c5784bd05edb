/*
 * Checks that UserQuiz's submit starts a chooser wrapping an ACTION_SEND intent typed
 * message/rfc822, whose body text contains every typed value, and then finishes the form. Only
 * four fields are filled, so the other fields left empty do not stop the submit.
 */
package com.cybebex.quizroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The form that mails a question of the user's own. */
@RunWith(RobolectricTestRunner.class)
public class UserQuizTest {

	@Test
	public void submitMailsTheTypedQuestionAndCloses() {
		UserQuiz form = Robolectric.setupActivity(UserQuiz.class);
		((EditText) form.findViewById(R.id.et_uname)).setText("Ann");
		((EditText) form.findViewById(R.id.et_uquestion)).setText("Which class shows a screen?");
		((EditText) form.findViewById(R.id.et_uanswer)).setText("Activity");
		((EditText) form.findViewById(R.id.et_uoptd)).setText("Cursor");
		form.findViewById(R.id.bt_usubmit).performClick();

		Intent chooser = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// getNextStartedActivity returns the chooser, and the mail intent itself sits inside it
		// under EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		String text = mail.getStringExtra(Intent.EXTRA_TEXT);
		for (String typed : new String[] { "Ann", "Which class shows a screen?", "Activity", "Cursor" }) {
			assertTrue(text.contains(typed));
		}
		assertTrue(form.isFinishing());
	}
}
