/*
 * Stand-in for the ad SDK's banner view, which no registry reached here serves: an empty frame,
 * so it takes no room, that loads and shows no ads and makes no network call. Not the SDK's code.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context) {
		super(context);
	}

	/**
	 * The SDK throws if this is set twice; this stub ignores it.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
