/*
 * Stand-in for the ads SDK's AdRequest: a request that goes nowhere. The test devices that the
 * app names are taken and dropped, as the stand-in fetches no ads.
 */
package com.google.android.gms.ads;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private AdRequest() {
	}

	public static final class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
