/*
 * Inverts each colour channel of a bitmap with a JH Labs InvertFilter and returns a new ARGB_8888
 * bitmap of the same size; a red value of 200 becomes 55.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;

import com.jabistudio.androidjhlabs.filter.InvertFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Invert {

	public Bitmap InvertCall(Bitmap temp) {

		int width = temp.getWidth();
		int height = temp.getHeight();

		InvertFilter filter = new InvertFilter();
		int[] pixels = AndroidUtils.bitmapToIntArray(temp);

		pixels = filter.filter(pixels, width, height);

		return Bitmap.createBitmap(pixels, 0, width, width, height,
				Bitmap.Config.ARGB_8888);

	}

}
