// Stand-in for the ad SDK's banner view: no ad service is reached; it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	/** Takes no room, so the screen's list keeps the space a real banner would leave it. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Loads nothing in this stub, while the SDK's AdView requests and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}

	public void pause() {
	}

	public void resume() {
	}
}
