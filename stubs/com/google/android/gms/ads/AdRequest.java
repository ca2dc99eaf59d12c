/*
 * Stand-in for the ad SDK's ad request, which no registry reached here serves; it carries
 * nothing, since the stand-in AdView loads no ads. Not the SDK's code.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
