// Stand-in for Google Play services (ads SDK): a full-screen ad. Nothing is fetched: loadAd marks it
// loaded, and show() reports it closed at once through the listener's a().
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private boolean loaded;
	private AdListener adListener;

	public InterstitialAd (Context context) {
	}

	public void setAdUnitId (String adUnitId) {
	}

	public void loadAd (AdRequest adRequest) {
		loaded = true;
	}

	public boolean isLoaded () {
		return loaded;
	}

	public void setAdListener (AdListener adListener) {
		this.adListener = adListener;
	}

	public void show () {
		// Closes at once; the SDK shows the ad first.
		adListener.a();
	}
}
