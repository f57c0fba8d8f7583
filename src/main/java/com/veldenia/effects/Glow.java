/*
 * Runs a JH Labs GlowFilter with amount 0.1 and radius 0 over a bitmap's pixels and returns the
 * result as a new ARGB_8888 bitmap of the same size.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;

import com.jabistudio.androidjhlabs.filter.GlowFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Glow {

	Bitmap GlowCall(Bitmap temp) {

		int width = temp.getWidth();
		int height = temp.getHeight();

		GlowFilter filter = new GlowFilter();
		int[] pixels = AndroidUtils.bitmapToIntArray(temp);

		filter.setAmount(0.1f);
		filter.setRadius(0);

		pixels = filter.filter(pixels, width, height);

		return Bitmap.createBitmap(pixels, 0, width, width, height,
				Bitmap.Config.ARGB_8888);

	}

}
