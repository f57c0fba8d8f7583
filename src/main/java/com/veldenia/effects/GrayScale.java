/*
 * Converts a bitmap's pixels to grey with a JH Labs GrayscaleFilter and returns a new ARGB_8888
 * bitmap of the same width and height, built from the filtered array.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;

import com.jabistudio.androidjhlabs.filter.GrayscaleFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class GrayScale {

	static Bitmap bmOut;

	public Bitmap GrayScaleCall(Bitmap temp) {

		int width = temp.getWidth();
		int height = temp.getHeight();

		GrayscaleFilter filter = new GrayscaleFilter();
		int[] pixels = AndroidUtils.bitmapToIntArray(temp);

		pixels = filter.filter(pixels, width, height);

		return Bitmap.createBitmap(pixels, 0, width, width, height,
				Bitmap.Config.ARGB_8888);

	}
}
