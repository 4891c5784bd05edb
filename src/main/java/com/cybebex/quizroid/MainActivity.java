/*
 * Main menu grid of fourteen tiles that leads to the level quizzes, a true/false quiz, the score
 * screen, a user quiz screen and an info dialog. On creation it reads every row and column of
 * ScoreDB.getLevel into one string, log. Unlocking is a substring test on that string: level N for
 * N from 2 to 10 opens only when log contains "Level - (N-1)". MyAdapter uses the same test to
 * choose the open or locked icon, and the click handler uses it to start QuizActivity or show a
 * toast. onResume re-runs onCreate, so the tiles are rebuilt from fresh database contents each
 * time the screen returns.
 */
package com.cybebex.quizroid;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cybebex.quizroid.utils.MyApp;
import com.cybebex.quizroid.utils.ScoreDB;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends MyApp {
	/**
	 * A single Intent is reused for every quiz launch; each case overwrites its "plevel" extra
	 * before starting it.
	 */
	Intent iq;
	Context context;
	/**
	 * The field is only ever appended to, even when onCreate runs again from onResume. Repeats do
	 * not change which levels unlock, because it is read only with contains().
	 */
	String log = "";
	ScoreDB mydb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		context = this;
		// The database is opened just long enough to read the level cursor, and it is closed below
		// after the cursor is closed.
		mydb = new ScoreDB(context);
		mydb.open();
		
		Cursor c = mydb.getLevel();

		int rows = c.getCount();
		int cols = c.getColumnCount();

		// For example, with a single column and rows "Level - 1" and "Level - 2", log becomes
		// "Level - 1Level - 2", so levels 2 and 3 are unlocked. The growing string is logged after
		// each column.
		if (c.moveToFirst()) {

			for (int i = 0; i < rows; i++) {

				for (int j = 0; j < cols; j++) {
					log = log.concat(c.getString(j));
					Log.i("My Level", log);
				}

				c.moveToNext();
			}
		}
		c.close();
		mydb.close();

		main_grid = (GridView) findViewById(R.id.main_grid);
		// The adapter must be built after the cursor loop, because its constructor reads log to
		// pick the icons.
		main_grid.setAdapter(new MyAdapter(this));
		iq = new Intent(this, QuizActivity.class);
		main_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Positions follow the order of items in MyAdapter: 0 info, 1 to 10 levels, 11
				// true/false, 12 score and 13 user quiz. The two must stay aligned.
				switch (position) {
				case 0: // info

					alertMessageDialog();

					break;

				// Level 1 has no prerequisite.
				case 1:
					iq.putExtra("plevel", "Level - 1");
					startActivity(iq);

					break;
				// Cases 2 to 10 repeat one pattern. For example, at position 2 a log containing
				// "Level - 1" starts "Level - 2"; otherwise a toast names the level to pass.
				case 2:
					if (log.contains("Level - 1")) {
						iq.putExtra("plevel", "Level - 2");
						startActivity(iq);

					} else {
						Toast.makeText(context,
								"Get pass Level - 1  to unlock Level - 2  ",
								Toast.LENGTH_LONG).show();
					}
					break;
				case 3:
					if (log.contains("Level - 2")) {
						iq.putExtra("plevel", "Level - 3");
						startActivity(iq);

					} else {
						Toast.makeText(context,
								"Get pass Level - 2  to unlock Level - 3  ",
								Toast.LENGTH_LONG).show();
					}
					break;
				case 4:
					if (log.contains("Level - 3")) {
						iq.putExtra("plevel", "Level - 4");
						startActivity(iq);

					} else {
						Toast.makeText(context,
								"Get pass Level - 3  to unlock Level - 4  ",
								Toast.LENGTH_LONG).show();
					}
					break;

				case 5:
					if (log.contains("Level - 4")) {
						iq.putExtra("plevel", "Level - 5");
						startActivity(iq);

					} else {
						Toast.makeText(context,
								"Get pass Level - 4  to unlock Level - 5  ",
								Toast.LENGTH_LONG).show();
					}

					break;
				case 6:
					if (log.contains("Level - 5")) {
						iq.putExtra("plevel", "Level - 6");
						startActivity(iq);

					} else {
						Toast.makeText(context,
								"Get pass Level - 5  to unlock Level - 6  ",
								Toast.LENGTH_LONG).show();
					}

					break;
				case 7:
					if (log.contains("Level - 6")) {
						iq.putExtra("plevel", "Level - 7");
						startActivity(iq);

					} else {
						Toast.makeText(context,
								"Get pass Level - 6  to unlock Level - 7  ",
								Toast.LENGTH_LONG).show();
					}

					break;
				case 8:
					if (log.contains("Level - 7")) {
						iq.putExtra("plevel", "Level - 8");
						startActivity(iq);

					} else {
						Toast.makeText(context,
								"Get pass Level - 7  to unlock Level - 8  ",
								Toast.LENGTH_LONG).show();
					}

					break;
				case 9:
					if (log.contains("Level - 8")) {
						iq.putExtra("plevel", "Level - 9");
						startActivity(iq);

					} else {
						Toast.makeText(context,
								"Get pass Level - 8  to unlock Level - 9 ",
								Toast.LENGTH_LONG).show();
					}

					break;
				case 10:

					if (log.contains("Level - 9")) {
						iq.putExtra("plevel", "Level - 10");
						startActivity(iq);

					} else {
						Toast.makeText(context,
								"Get pass Level - 9  to unlock Level - 10 ",
								Toast.LENGTH_LONG).show();
					}

					break;
				// The quiz is started with the extra "TF", not the tile label "T/F".
				case 11: // TF
					iq.putExtra("plevel", "TF");
					startActivity(iq);
					break;
				case 12: // Score
					Intent iscore = new Intent(MainActivity.this,
							ViewScore.class);
					iscore.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(iscore);
					break;
				case 13: // user input

					Intent inuserqa = new Intent(MainActivity.this,
							UserQuiz.class);
					startActivity(inuserqa);
					break;

				}

			}
		});

	}

	GridView main_grid;

	/**
	 * The tile list is fixed when the adapter is constructed, so lock icons only change when a new
	 * adapter is created.
	 */
	private class MyAdapter extends BaseAdapter {
		private List<Item> items = new ArrayList<Item>();
		private LayoutInflater inflater;

		public MyAdapter(Context context) {
			inflater = LayoutInflater.from(context);
			items.add(new Item("info", R.drawable.yes));
			items.add(new Item("Level - 1", R.drawable.yes));
			if (log.contains("Level - 1")) {
				items.add(new Item("Level - 2", R.drawable.yes));
			} else {

				items.add(new Item("Level - 2", R.drawable.no));
			}

			if (log.contains("Level - 2")) {
				items.add(new Item("Level - 3", R.drawable.yes));
			} else {

				items.add(new Item("Level - 3", R.drawable.no));
			}

			if (log.contains("Level - 3")) {
				items.add(new Item("Level - 4", R.drawable.yes));
			} else {

				items.add(new Item("Level - 4", R.drawable.no));
			}

			if (log.contains("Level - 4")) {
				items.add(new Item("Level - 5", R.drawable.yes));
			} else {

				items.add(new Item("Level - 5", R.drawable.no));
			}
			if (log.contains("Level - 5")) {
				items.add(new Item("Level - 6", R.drawable.yes));
			} else {

				items.add(new Item("Level - 6", R.drawable.no));
			}

			if (log.contains("Level - 6")) {
				items.add(new Item("Level - 7", R.drawable.yes));
			} else {

				items.add(new Item("Level - 7", R.drawable.no));
			}
			if (log.contains("Level - 7")) {
				items.add(new Item("Level - 8", R.drawable.yes));
			} else {

				items.add(new Item("Level - 8", R.drawable.no));
			}
			if (log.contains("Level - 8")) {
				items.add(new Item("Level - 9", R.drawable.yes));
			} else {

				items.add(new Item("Level - 9", R.drawable.no));
			}

			if (log.contains("Level - 9")) {
				items.add(new Item("Level - 10", R.drawable.yes));
			} else {

				items.add(new Item("Level - 10", R.drawable.no));
			}

			items.add(new Item("T/F", R.drawable.yes));
			items.add(new Item("Score", R.drawable.yes));
			items.add(new Item("My ?", R.drawable.yes));

		}

		public int getCount() {
			return items.size();
		}

		public Object getItem(int i) {
			return items.get(i);
		}

		/**
		 * The drawable resource is used as the id, so tiles with the same icon share an id; the
		 * click handler relies on position instead.
		 */
		public long getItemId(int i) {
			return items.get(i).drawableId;
		}

		public View getView(int i, View view, ViewGroup viewGroup) {
			View v = view;
			ImageView picture;
			TextView name;

			if (v == null) {
				v = inflater.inflate(R.layout.item_main_grid, viewGroup, false);
				// The child views are cached in tags keyed by their layout ids. This is needed
				// because setId below overwrites the picture's id, which would make a later
				// findViewById for it fail on a recycled tile.
				v.setTag(R.id.picture, v.findViewById(R.id.picture));
				v.setTag(R.id.text, v.findViewById(R.id.text));
			}

			picture = (ImageView) v.getTag(R.id.picture);
			name = (TextView) v.getTag(R.id.text);

			picture.setId(i);

			Item item = (Item) getItem(i);

			picture.setImageResource(item.drawableId);
			name.setText(item.name);

			return v;
		}

		/**
		 * Immutable label and icon pair for one tile.
		 */
		private class Item {
			final String name;
			final int drawableId;

			Item(String name, int drawableId) {
				this.name = name;
				this.drawableId = drawableId;
			}
		}
	}

	/* alert to display info */
	public void alertMessageDialog() {

		// Reuses the scorecard dialog layout as an info box by hiding the name field and the
		// message line and relabelling both buttons; "Ok" starts the Level 1 quiz.
		final Dialog myDialog = new Dialog(this, R.style.ThemeDialogCustom);
		myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myDialog.setContentView(R.layout.scorecard_dialog);
		myDialog.setCancelable(true);

		Button bt_save = (Button) myDialog.findViewById(R.id.bt_save);
		bt_save.setText(" Ok ");
		Button bt_close = (Button) myDialog.findViewById(R.id.bt_close);
		bt_close.setText("Close");
		EditText et_name = (EditText) myDialog.findViewById(R.id.et_name);

		et_name.setVisibility(View.GONE);

		TextView tv_message = (TextView) myDialog.findViewById(R.id.tv_message);

		TextView tv_info = (TextView) myDialog.findViewById(R.id.tv_info);

		TextView tv_title = (TextView) myDialog.findViewById(R.id.tv_title);
		tv_message.setVisibility(View.GONE);

		tv_title.setText("Instruction and Info");
		tv_info.setTextSize(16);
		tv_info.setGravity(Gravity.CENTER_HORIZONTAL);

		tv_info.setText(Html
				.fromHtml(" 200+ Android multiple choice question and answers<br>"
						+ "Number fo questions :  20 per each level </br>"
						+ "<br> Time alloted : 10 minutes</br>"
						+ "<br> Each Question Carry : 1 Mark</br>"
						+ "<br> 12 Marks to pass a level and to unlock next level</br>"
						+ "<br> Test will be submitted automattically if the time expired </br>"

				));

		bt_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent in = new Intent(MainActivity.this, QuizActivity.class);
				in.putExtra("plevel", "Level - 1");
				// CLEAR_TOP removes any screens above an existing QuizActivity before it is shown,
				// and the dialog is dismissed afterwards.
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				myDialog.dismiss();
			}

		});

		bt_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}

		});

		myDialog.show();

	}

	/**
	 * Calling onCreate with the intent extras reloads the content view, re-reads ScoreDB and
	 * builds a new adapter, so levels passed on other screens show as unlocked on return.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Bundle b = getIntent().getExtras();
		onCreate(b);

	}

}
