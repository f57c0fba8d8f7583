/*
 * Rotates the hue of each pixel through an HSV round trip on an int array taken from the source
 * bitmap, then builds a new bitmap from that array.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Tint {

	/**
	 * Turns every colour degree degrees round the hue circle, keeping its saturation, value and
	 * alpha. The output is always ARGB_8888, and src is left as it was.
	 */
	public Bitmap tintCall(Bitmap src, int degree) {

		int width = src.getWidth();
		int height = src.getHeight();

		int[] pixels = AndroidUtils.bitmapToIntArray(src);
		float[] hsv = new float[3];
		for (int i = 0; i < pixels.length; i++) {
			Color.colorToHSV(pixels[i], hsv);
			// For a non-negative degree the modulo keeps the hue below 360; for example, hue 300
			// plus 120 gives 420 % 360 = 60.
			hsv[0] = (hsv[0] + degree) % 360;
			pixels[i] = Color.HSVToColor(Color.alpha(pixels[i]), hsv);
		}

		return Bitmap.createBitmap(pixels, 0, width, width, height,
				Bitmap.Config.ARGB_8888);

	}
}
