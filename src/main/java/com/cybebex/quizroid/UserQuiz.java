/*
 * Collects a quiz question written by the user, its correct answer and three other options,
 * formats them as a labelled plain-text message and hands it to an e-mail app the user picks, then
 * closes the screen.
 */
package com.cybebex.quizroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

public class UserQuiz extends Activity 
{
	/**
	 * The buttons and fields are bound to the userquiz layout views in onCreate and read only when
	 * Submit is tapped.
	 */
	Button bt_close, bt_submit;
	EditText et_name, et_question, et_answer, et_opb, et_opc, et_opd;
	String name, question, ans, opb, opc, opd, userquize;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userquiz);
		et_name 		= (EditText) findViewById(R.id.et_uname);
		et_question = (EditText) findViewById(R.id.et_uquestion);
		et_answer 	= (EditText) findViewById(R.id.et_uanswer);
		et_opb 			= (EditText) findViewById(R.id.et_uoptb);
		et_opc 			= (EditText) findViewById(R.id.et_uoptc);
		et_opd 			= (EditText) findViewById(R.id.et_uoptd);
		bt_submit 	= (Button) findViewById(R.id.bt_usubmit);
		bt_close 		= (Button) findViewById(R.id.bt_uclose);
		bt_close.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bt_submit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				name = et_name.getText().toString();
				question = et_question.getText().toString();
				ans = et_answer.getText().toString();
				opb	= et_opb.getText().toString();
				opc	= et_opc.getText().toString();
				opd	= et_opd.getText().toString();
				// No field is checked, so an empty input still shows up as its label followed by a
				// blank value.
				userquize = " Name : \t"+ name +"\nQuestion\t: \t"+ question +"\nAnswer\t: \t" + ans +"\noption B\t: \t" + opb+ "\noption C\t: \t" + opc + "\noption D\t: \t" + opd+"\n\n - sent from Quizroid" ;
				// Hand the question off to an e-mail client for submission
				Intent in = new Intent(Intent.ACTION_SEND);
				in.putExtra(Intent.EXTRA_EMAIL,new String[] { "quiz.submissions@mail.example" });
				in.putExtra(Intent.EXTRA_SUBJECT, "My Android Question and Answer ");
				in.putExtra(Intent.EXTRA_TEXT, userquize);
				// The message/rfc822 type narrows the chooser to apps that handle e-mail messages.
				in.setType("message/rfc822");
				startActivity(Intent.createChooser(in, "Quizroid"));
				// Finishing right after starting the chooser takes this form off the back stack,
				// so leaving the mail app does not return to it.
				finish();
			}
		});
	}
}
