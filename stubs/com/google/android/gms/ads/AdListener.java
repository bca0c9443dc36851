/*
 * Stand-in for the ads SDK's AdListener (the SDK is not served here and an ad service is not
 * rebuilt): the ad events that the app's listeners override, each doing nothing by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
