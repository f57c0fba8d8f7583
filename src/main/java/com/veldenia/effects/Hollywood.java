/*
 * Applies separate red, green and blue tone curves and then a single curve to all three channels,
 * each pass reading the previous pass's pixels, and returns a new ARGB_8888 bitmap of the same
 * size.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Hollywood {

	public Bitmap CurveCall(Bitmap temp) {

		int width = temp.getWidth();
		int height = temp.getHeight();

		CurvesFilter filter = new CurvesFilter();
		int[] pixels = AndroidUtils.bitmapToIntArray(temp);
		Curve curveRGB = new Curve();
		Curve curveRed = new Curve();
		Curve curveGreen = new Curve();
		Curve curveBlue = new Curve();

		curveRed.x = new float[] { 1.0f, 0.77f, 0.40f, 0.00f };
		curveRed.y = new float[] { 1.0f, 0.74f, 0.37f, 0.00f };
		curveGreen.x = new float[] { 1.0f, 0.7f, 0.45f, 0.22f, 0.00f };
		curveGreen.y = new float[] { 1.0f, 0.65f, 0.42f, 0.17f, 0.00f };
		// Blue lifts the lower mid-tones (0.32 to 0.40) but drops the shadows (0.22 to 0.11),
		// while red and green stay close to unchanged.
		curveBlue.x = new float[] { 1.0f, 0.61f, 0.32f, 0.22f, 0.00f };
		curveBlue.y = new float[] { 1.0f, 0.59f, 0.40f, 0.11f, 0.00f };
		curveRGB.x = new float[] { 1.0f, 0.61f, 0.30f, 0.00f };
		curveRGB.y = new float[] { 1.0f, 0.64f, 0.31f, 0.00f };

		Curve[] curve = { curveRed, curveGreen, curveBlue };
		filter.setCurves(curve);
		pixels = filter.filter(pixels, width, height);
		// Replaces the three channel curves, so the next call applies curveRGB only.
		filter.setCurve(curveRGB);
		pixels = filter.filter(pixels, width, height);

		return Bitmap.createBitmap(pixels, 0, width, width, height,
				Bitmap.Config.ARGB_8888);

	}
}
