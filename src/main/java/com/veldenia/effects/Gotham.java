/*
 * Remaps a bitmap's red, green and blue channels through three tone curves that share the same
 * eleven input knots, in one CurvesFilter pass, and returns a new ARGB_8888 bitmap of the same
 * size.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Gotham {

	public Bitmap CurveCall(Bitmap temp) {

		int width = temp.getWidth();
		int height = temp.getHeight();

		CurvesFilter filter = new CurvesFilter();
		int[] pixels = AndroidUtils.bitmapToIntArray(temp);
		Curve curveRGB = new Curve();
		Curve curveRed = new Curve();
		Curve curveGreen = new Curve();
		Curve curveBlue = new Curve();

		curveRGB.addKnot(0.84f, 0.74f);
		curveRed.x = new float[] { 1.00f, 0.94f, 0.88f, 0.75f, 0.64f, 0.55f,
				0.50f, 0.36f, 0.25f, 0.06f, 0.00f };
		// Red and green use identical curves that darken mid-tones: input 0.50 (about 128 of 255)
		// comes out at 0.26 (about 66).
		curveRed.y = new float[] { 1.00f, 0.92f, 0.84f, 0.65f, 0.45f, 0.33f,
				0.26f, 0.16f, 0.10f, 0.01f, 0.00f };
		curveGreen.x = new float[] { 1.00f, 0.94f, 0.88f, 0.75f, 0.64f, 0.55f,
				0.50f, 0.36f, 0.25f, 0.06f, 0.00f };
		curveGreen.y = new float[] { 1.00f, 0.92f, 0.84f, 0.65f, 0.45f, 0.33f,
				0.26f, 0.16f, 0.10f, 0.01f, 0.00f };
		curveBlue.x = new float[] { 1.00f, 0.94f, 0.88f, 0.75f, 0.64f, 0.55f,
				0.50f, 0.36f, 0.25f, 0.06f, 0.00f };
		// Blue keeps the same inputs, but its outputs sit above red and green in the mid-tones
		// (0.35 against 0.26 at input 0.50) and below them in the highlights.
		curveBlue.y = new float[] { 1.00f, 0.89f, 0.77f, 0.59f, 0.49f, 0.39f,
				0.35f, 0.19f, 0.09f, 0.00f, 0.00f };

		Curve[] curve = { curveRed, curveGreen, curveBlue };
		filter.setCurves(curve);
		pixels = filter.filter(pixels, width, height);

		return Bitmap.createBitmap(pixels, 0, width, width, height,
				Bitmap.Config.ARGB_8888);

	}

}
