package com.renrovan;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * The ad listener that every screen hands its ads: a short toast for each ad event.
 */
public class ToastAdListener extends AdListener {
	private final Context context;

	public ToastAdListener(Context context) {
		this.context = context;
	}

	@Override
	public void onAdLoaded() {
		toast("Ad loaded");
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		toast("Ad failed to load: " + errorCode);
	}

	@Override
	public void onAdClosed() {
		toast("Ad closed");
	}

	private void toast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
