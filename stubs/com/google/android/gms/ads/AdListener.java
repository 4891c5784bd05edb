// Stand-in for the ad SDK's listener; the screens override onAdClosed.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
