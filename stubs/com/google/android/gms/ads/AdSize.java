/*
 * Plain stand-in for the ad service's banner sizes.
 */
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * Only SMART_BANNER, with no width or height.
	 */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
