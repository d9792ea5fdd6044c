// Stand-in for Google Mobile Ads' AdRequest and its Builder (no ad network here).
package com.google.android.gms.ads;

public class AdRequest {
	/** The answer of every load here: no ad is available. */
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {
		/**
		 * Ignores the device ID, unlike the real builder, which records it.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
