// Stand-in for the Google Mobile Ads SDK's AdRequest: the ad service is not rebuilt here.
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		/**
		 * Only build() here; the SDK's Builder also has addKeyword.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
