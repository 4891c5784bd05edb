/*
 * Robolectric tests of GetAnswers. Each builds the screen with plevel "Level - 1" through
 * answers(), then checks the ad container and the home button. Robolectric's default connectivity
 * reports a connected network, so the first test runs online. The second clears the active network
 * first, which ConnectionDetector reads as offline.
 */
package com.cybebex.quizroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The answers screen's ads, online and offline, through the stand-in ad SDK. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	static GetAnswers answers() {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), GetAnswers.class);
		in.putExtra("plevel", "Level - 1");
		// setup() runs create, start and resume, so the ad decision is made before get returns.
		return Robolectric.buildActivity(GetAnswers.class, in).setup().get();
	}

	@Test
	public void onlineShowsTheBannerAndHomeFinishes() {
		GetAnswers screen = answers();
		LinearLayout ad = (LinearLayout) screen.findViewById(R.id.ad);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// Online, the container is shown and its first child is the AdView.
		assertTrue(ad.getChildAt(0) instanceof AdView);
		screen.findViewById(R.id.image_home).performClick();
		assertTrue(screen.isFinishing());
		// Online, home only finishes the screen and starts nothing; offline it starts
		// MainActivity, as the next test checks.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void offlineHidesTheBannerAndHomeStartsTheHomeScreen() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// This must happen before answers(), because the screen reads connectivity while it is
		// being set up.
		shadowOf(cm).setActiveNetworkInfo(null);
		GetAnswers screen = answers();
		assertEquals(View.GONE, screen.findViewById(R.id.ad).getVisibility());
		screen.findViewById(R.id.image_home).performClick();
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
	}
}
