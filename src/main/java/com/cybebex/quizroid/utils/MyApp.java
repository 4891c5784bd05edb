/*
 * Gives the screens that extend it one answer map, shared by the whole process, and an empty-field
 * check.
 */
package com.cybebex.quizroid.utils;

import android.app.Activity;
import android.util.SparseArray;
import android.widget.EditText;

/**
 * Base screen of the quiz. my_ans is static, so the wrong options that QuizActivity records per
 * row are still there when GetAnswers, started afterwards, reads them.
 */
public class MyApp extends Activity {

	public static SparseArray<String> my_ans = new SparseArray<String>();

	/**
	 * Returns true when the field is empty.
	 */
	public boolean validation_et(EditText et) {
		// Whitespace counts as content, so a field holding only spaces gives false.
		return et.getText().toString().length() == 0;
	}
}
