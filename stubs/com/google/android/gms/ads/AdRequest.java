// Stand-in for Google Play services (ads SDK): an ad request, which asks for nothing here.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static final class Builder {
		/**
		 * Ignores the id, unlike the SDK, which registers a test device.
		 */
		public Builder addTestDevice (String deviceId) {
			return this;
		}

		public AdRequest build () {
			return new AdRequest();
		}
	}
}
