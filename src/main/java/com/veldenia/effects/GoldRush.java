/*
 * Applies separate red, green and blue tone curves, then a single curve to all three channels, to
 * a bitmap's pixels and returns a new ARGB_8888 bitmap; the second pass works on the first pass's
 * output.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class GoldRush {

	public Bitmap CurveCall(Bitmap temp) {

		int width = temp.getWidth();
		int height = temp.getHeight();

		CurvesFilter filter = new CurvesFilter();
		int[] pixels = AndroidUtils.bitmapToIntArray(temp);
		Curve curveRGB = new Curve();
		Curve curveRed = new Curve();
		Curve curveGreen = new Curve();
		Curve curveBlue = new Curve();

		// Red lifts its middle: input 0.42 (about 107 of 255) comes out at 0.68 (about 173), while
		// 0 and 1 stay fixed.
		curveRed.x = new float[] { 1.0f, 0.42f, 0.00f };
		curveRed.y = new float[] { 1.0f, 0.68f, 0.00f };
		curveGreen.x = new float[] { 1.0f, 0.69f, 0.59f, 0.45f, 0.25f, 0.00f };
		curveGreen.y = new float[] { 1.0f, 0.74f, 0.66f, 0.45f, 0.27f, 0.00f };
		curveBlue.x = new float[] { 1.0f, 0.90f, 0.71f, 0.46f, 0.00f };
		curveBlue.y = new float[] { 1.0f, 0.62f, 0.55f, 0.36f, 0.00f };
		curveRGB.x = new float[] { 1.0f, 0.59f, 0.43f, 0.00f };
		curveRGB.y = new float[] { 1.0f, 0.77f, 0.40f, 0.00f };

		Curve[] curve = { curveRed, curveGreen, curveBlue };
		filter.setCurves(curve);
		pixels = filter.filter(pixels, width, height);
		// setCurve replaces the channel curves, so this pass applies only curveRGB.
		filter.setCurve(curveRGB);
		pixels = filter.filter(pixels, width, height);

		return Bitmap.createBitmap(pixels, 0, width, width, height,
				Bitmap.Config.ARGB_8888);

	}
}
