/*
 * Shows every row of the score table as a grid of text cells, lets the user clear the table after
 * confirming, and sends the user home, showing an interstitial ad first when the device is online
 * and an ad has loaded. onCreate opens ScoreDB, copies the getScore cursor into the TableLayout,
 * and closes both before it returns. The home and delete icons share one click handler. On the ad
 * path, the screen reaches home through onAdClosed, which starts MainActivity and finishes this
 * screen.
 */
package com.cybebex.quizroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cybebex.quizroid.utils.ConnectionDetector;
import com.cybebex.quizroid.utils.ScoreDB;

public class ViewScore extends Activity implements OnClickListener {

	private final static String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * Loaded once in onCreate. onClick and onBackPressed show it only after isLoaded reports true.
	 */
	private InterstitialAd interstitialAd;

	ScoreDB viewScoreDb;
	TextView tv_person_name;
	ImageView iv_home, iv_dbdelete;
	Context context;
	TableLayout table_layout;
	ConnectionDetector cd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_budget);
		context = this;
		tv_person_name = (TextView) findViewById(R.id.tv_person_name);
		tv_person_name.setText("Scoreboard");
		iv_home = (ImageView) findViewById(R.id.image_home);
		iv_dbdelete = (ImageView) findViewById(R.id.image_dbdelete);
		iv_home.setOnClickListener(this);
		iv_dbdelete.setOnClickListener(this);
		table_layout = (TableLayout) findViewById(R.id.main_table);
		viewScoreDb = new ScoreDB(this);
		viewScoreDb.open();

		cd = new ConnectionDetector(this);

		// The load starts as soon as the screen opens, so the ad may be ready by the time the user
		// taps home.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
		AdRequest interstitialAdRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialAdRequest);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Return to the home screen once the ad is dismissed
				Intent homei = new Intent(ViewScore.this, MainActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing MainActivity, so the
				// user goes back to it instead of stacking a new copy.
				homei.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(homei);
				finish();
			}
		});

		// The row and column counts are read once. Each row becomes a TableRow with one TextView
		// per column, so 3 rows of 4 columns give 3 TableRows of 4 cells.
		Cursor c = viewScoreDb.getScore();
		int rows = c.getCount();
		int cols = c.getColumnCount();

		// When moveToFirst returns false the result is empty. In that case the delete icon is made
		// unclickable and a single "No Records Found" cell is shown.
		if (c.moveToFirst()) {
			for (int i = 0; i < rows; i++) {
				TableRow row = new TableRow(this);
				row.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				for (int j = 0; j < cols; j++) {
					TextView tv = new TextView(this);
					tv.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					tv.setBackgroundResource(R.drawable.gradient_bg);
					tv.setGravity(Gravity.CENTER);
					tv.setTextSize(12);
					tv.setMaxEms(5);
					tv.setPadding(3, 5, 3, 5);
					tv.setTextColor(Color.parseColor("#000000"));
					// Columns are read by index in cursor order, so cells appear in the same order
					// as the query's columns.
					tv.setText(c.getString(j));
					row.addView(tv);
				}
				// Advancing the cursor once per TableRow keeps it in step with i, and the getCount
				// bound stops the loop at the last row.
				c.moveToNext();
				table_layout.addView(row);
			}

		} else {
			iv_dbdelete.setClickable(false);
			TextView tv = new TextView(this);
			tv.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			tv.setBackgroundResource(R.drawable.gradient_bg_hover);
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(12);
			tv.setTextColor(Color.parseColor("#FFFFFF"));
			tv.setText("No Records Found");
			table_layout.addView(tv);

		}
		c.close();
		viewScoreDb.close();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_home:
			// If online with a loaded ad, the ad is shown and onAdClosed navigates. If online with
			// no ad, the screen just finishes. If offline, MainActivity is started with CLEAR_TOP
			// and this screen is not finished.
			if (cd.isConnectingToInternet()) {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					finish();
				}

			} else {
				Intent inhome = new Intent(ViewScore.this, MainActivity.class);
				inhome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(inhome);
			}
			break;

		case R.id.image_dbdelete:
			new AlertDialog.Builder(this)
					.setTitle("Delete table")
					.setMessage("Are you sure you want to delete this table?")
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							// continue with delete
							viewScoreDb.DeleteDB();
							// Removing all views empties the grid at once, so the screen matches
							// the cleared table without a new query.
							table_layout.removeAllViews();
							Toast.makeText(context, "scorebored deleted successfully ", Toast.LENGTH_LONG).show();

						}
					})
					.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int which) {
							// do nothing
						}
					})
					.setIcon(android.R.drawable.ic_dialog_alert).show();
			break;

		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		// The ad is shown only when online and loaded, and super.onBackPressed runs in every case.
		if (cd.isConnectingToInternet()) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}
		super.onBackPressed();
	}

}
