// Stand-in for the ad SDK's interstitial: no ad service is reached, so no ad is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * Always false in this stub; the SDK returns true once an ad has loaded.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
