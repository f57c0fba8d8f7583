/*
 * Stand-in for the Android port of the JH Labs filters (com.jabistudio.androidjhlabs), which no
 * registry serves: reads a bitmap's pixels for the filters.
 */
package com.jabistudio.androidjhlabs.filter.util;

import android.graphics.Bitmap;

public class AndroidUtils {

	/** The bitmap's pixels as ARGB ints, row by row. */
	public static int[] bitmapToIntArray(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}
}
