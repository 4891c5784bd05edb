/*
 * Shows the answer review for one quiz level as a list, with each question numbered, its correct
 * answer, and the user's own answer shown only when one exists. The level name comes from the
 * "plevel" intent extra and selects the questions loaded through DatabaseHandler.getChildlist. The
 * user answers are read by position from my_ans, a list this class reaches through MyApp. A banner
 * ad is attached only when a connection is detected, and an interstitial is preloaded for the home
 * and back actions. Closing the interstitial returns to MainActivity, and the pause, resume and
 * destroy callbacks are forwarded to the banner.
 */
package com.cybebex.quizroid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.cybebex.quizroid.utils.ConnectionDetector;
import com.cybebex.quizroid.utils.DatabaseHandler;
import com.cybebex.quizroid.utils.Model;
import com.cybebex.quizroid.utils.MyApp;

import java.io.IOException;
import java.util.ArrayList;

public class GetAnswers extends MyApp {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.quiz_ans_list);
		context = this;
		lv_ans_list = (ListView) findViewById(R.id.list_ans_main);
		tv_level = (TextView) findViewById(R.id.tv_level);
		scoreview = (ImageView) findViewById(R.id.image_myscore);
		image_home = (ImageView) findViewById(R.id.image_home);
		cd = new ConnectionDetector(GetAnswers.this);

		// Add the AdView to the view hierarchy.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(BANNER_AD_UNIT_ID);
		adlayout = (LinearLayout) findViewById(R.id.ad);
		// The banner is only placed in the layout when online; otherwise the container is hidden,
		// although loadAd below still runs on the detached view.
		if (cd.isConnectingToInternet()) {
			adlayout.setVisibility(View.VISIBLE);
			adlayout.addView(adView);
		} else {
			adlayout.setVisibility(View.GONE);
		}
		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		adlayout = (LinearLayout) findViewById(R.id.ad);

		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);

	    // Create ad request.
		AdRequest interstitialAdRequest = new AdRequest.Builder().build();

	    // Begin loading your interstitial.
		interstitialAd.loadAd(interstitialAdRequest);

		// Set the AdListener.
		interstitialAd.setAdListener(new AdListener() {
			// Navigation for the home button when an ad was shown happens here: CLEAR_TOP brings
			// an existing MainActivity forward and drops the screens above it, and finish() closes
			// this one as well.
			@Override
			public void onAdClosed() {
				

				Intent homei = new Intent(GetAnswers.this, MainActivity.class);
				homei.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(homei);
				finish();
			}

		});

	

		image_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// There are three outcomes: online with a loaded ad shows it and defers navigation
				// to onAdClosed; online without an ad just finishes; offline starts MainActivity
				// with CLEAR_TOP directly.
				if (cd.isConnectingToInternet()) {
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					} else {
						finish();
					}
				} else {
					Intent homei = new Intent(GetAnswers.this, MainActivity.class);
					homei.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(homei);
				}

			}
		});

		scoreview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent scorei = new Intent(GetAnswers.this, ViewScore.class);
				scorei.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(scorei);

			}

		});

		// The database must be prepared before getChildlist runs; an IOException is only printed,
		// so the query below still goes ahead.
		db = new DatabaseHandler(context);
		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// LOAD THE DATA FROM THE DB

		alevel = getIntent().getExtras().getString("plevel");
		tv_level.setText(alevel);

		ansadapter = new AnsAdapter(context, db.getChildlist(alevel));
		lv_ans_list.setAdapter(ansadapter);

	}

	/**
	 * Rows are backed by model, so getCount is its size. Each position also indexes my_ans, which
	 * therefore needs at least as many entries as model.
	 */
	public class AnsAdapter extends BaseAdapter {
		/* private variable declaration */

		ArrayList<Model> model;

		public AnsAdapter(Context context, ArrayList<Model> childlist) {
			this.model = childlist;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			View v = convertView;
			ViewHolder holder;
			// Only a fresh row is inflated and has its TextViews cached in a ViewHolder tag;
			// recycled rows reuse the holder.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.item_ans_list, null);
				holder = new ViewHolder();

				holder.tv_question = (TextView) v
						.findViewById(R.id.tv_question);
				holder.tv_ans_right = (TextView) v
						.findViewById(R.id.tv_ans_right);
				holder.tv_ans_wrong = (TextView) v
						.findViewById(R.id.tv_ans_wrong);

				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();

			}
			// Numbering is one-based: position 0 is shown as "1) " followed by the question.
			int j = position + 1;

			/* Assign the value to the Holder */
			holder.tv_question.setText(j + ") "
					+ model.get(position).getQuestion());
			holder.tv_ans_right.setText(model.get(position).getAnswer());

			// TextUtils.isEmpty treats both null and "" as empty. The row is set to GONE in that
			// case so a recycled row does not keep a previous answer visible.
			if (!TextUtils.isEmpty(my_ans.get(position))) {
				holder.tv_ans_wrong.setVisibility(View.VISIBLE);
				holder.tv_ans_wrong.setText(my_ans.get(position));
			} else {
				holder.tv_ans_wrong.setVisibility(View.GONE);
			}

			return v;
		}

		@Override
		public int getCount() {
			return model.size();
		}

		@Override
		public Object getItem(int arg0) {

			return model.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			// The id is simply the list position.
			return arg0;
		}

	}
 
	public class ViewHolder {
		TextView tv_question, tv_ans_right, tv_ans_wrong;
		CheckBox cb_opa, cb_opb, cb_opc, cb_opd;
	}

	/*Global declaration*/
	AnsAdapter ansadapter;
	ListView lv_ans_list;
	DatabaseHandler db;
	String ans;
	Context context;
	String level_ans;
	String alevel;
	ImageView scoreview, image_home;
	LinearLayout adlayout;
	ConnectionDetector cd;
	 private AdView adView;
	private static final String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private InterstitialAd interstitialAd;
	private static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	
	TextView tv_level;
	/**
	 * Each lifecycle callback forwards to the banner when it exists, before super on destroy and
	 * resume and after it is paused.
	 */
	@Override
	protected void onDestroy() {
	    if (adView != null) {
	      adView.destroy();
	    }
	    super.onDestroy();
	  }

	  @Override
	  protected void onResume() {
	    if (adView != null) {
	      adView.resume();
	    }
	    super.onResume();
	  }
	  @Override
		public void onPause() {
			if (adView != null)
				adView.pause();
			super.onPause();

		}
	  
	  /**
	   * When online with a loaded interstitial, the ad is shown, but the default back handling
	   * still runs afterwards in every case.
	   */
	  @Override
		public void onBackPressed() {
	
			if (cd.isConnectingToInternet()) {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}
	
			super.onBackPressed();
		}

}
