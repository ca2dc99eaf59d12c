/*
 * Stand-in for the ad SDK's banner size, which no registry reached here serves; only the
 * constant that the screens use. Not the SDK's code.
 */
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * Holds no dimensions, unlike the SDK's 320 by 50 dp banner.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
