/*
 * Applies two curve passes to a bitmap, first separate red, green and blue curves and then one
 * curve to all three channels, with the second pass reading the first pass's output, and returns a
 * new ARGB_8888 bitmap.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Curve9 {

	public Bitmap CurveCall(Bitmap temp) {

		int width = temp.getWidth();
		int height = temp.getHeight();

		CurvesFilter filter = new CurvesFilter();
		int[] pixels = AndroidUtils.bitmapToIntArray(temp);
		Curve curveRGB = new Curve();
		Curve curveRed = new Curve();
		Curve curveGreen = new Curve();
		Curve curveBlue = new Curve();

		curveRed.x = new float[] { 1.0f, 0.71f, 0.13f, 0.00f };
		curveRed.y = new float[] { 0.95f, 0.79f, 0.09f, 0.00f };
		curveGreen.x = new float[] { 1.0f, 0.85f, 0.00f };
		curveGreen.y = new float[] { 0.92f, 0.84f, 0.00f };
		// Blue has only two knots, raising input 0 to 0.11 and lowering input 0.99 to 0.89.
		curveBlue.x = new float[] { 0.99f, 0.00f };
		curveBlue.y = new float[] { 0.89f, 0.11f };
		curveRGB.x = new float[] { 1.0f, 0.78f, 0.2f, 0.0f };
		curveRGB.y = new float[] { 1.0f, 0.82f, 0.16f, 0.00f };

		Curve[] curve = { curveRed, curveGreen, curveBlue };
		filter.setCurves(curve);
		pixels = filter.filter(pixels, width, height);
		// setCurve replaces the three channel curves, so the next filter call applies curveRGB
		// alone to the already remapped pixels.
		filter.setCurve(curveRGB);
		pixels = filter.filter(pixels, width, height);

		return Bitmap.createBitmap(pixels, 0, width, width, height,
				Bitmap.Config.ARGB_8888);

	}
}
