// Stand-in for Google Play services (ads SDK): the listener of an ad, under the SDK's shipped names.
package com.google.android.gms.ads;

public abstract class AdListener {
	// The ad was closed.
	public void a () {
	}
}
