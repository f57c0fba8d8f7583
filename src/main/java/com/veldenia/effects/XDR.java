/*
 * Builds three five-point tone curves, hands them to the jhlabs CurvesFilter, runs the filter once
 * over the pixel array and wraps the result in a new bitmap of the same size.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class XDR {

	/**
	 * One pass of per-channel S curves that deepen shadows and lift highlights. The output is
	 * always ARGB_8888, whatever the config of temp.
	 */
	public Bitmap CurveCall(Bitmap temp) {

		int width = temp.getWidth();
		int height = temp.getHeight();

		CurvesFilter filter = new CurvesFilter();
		int[] pixels = AndroidUtils.bitmapToIntArray(temp);
		Curve curveRed = new Curve();
		Curve curveGreen = new Curve();
		Curve curveBlue = new Curve();

		// Each x is an input level and the y at the same index is its output, both from 0 to 1;
		// for red, 0.25 maps to 0.16 (about 64 to 41 of 255) and 0.75 maps to 0.86 (about 191 to
		// 219).
		curveRed.x = new float[] { 1.00f, 0.75f, 0.50f, 0.25f, 0.00f };
		curveRed.y = new float[] { 1.00f, 0.86f, 0.52f, 0.16f, 0.00f };
		curveGreen.x = new float[] { 1.00f, 0.75f, 0.50f, 0.25f, 0.00f };
		curveGreen.y = new float[] { 1.00f, 0.84f, 0.50f, 0.17f, 0.00f };
		// Blue keeps a floor of 0.06, about 15 of 255, so the shadows turn slightly cool.
		curveBlue.x = new float[] { 1.00f, 0.75f, 0.50f, 0.25f, 0.00f };
		// A top point of 0.96 caps blue near 245, so the highlights also lose a little blue.
		curveBlue.y = new float[] { 0.96f, 0.80f, 0.50f, 0.22f, 0.06f };

		// Slot order is red, green, blue.
		Curve[] curve = { curveRed, curveGreen, curveBlue };
		filter.setCurves(curve);
		pixels = filter.filter(pixels, width, height);

		// The filter returns a new array, which is reassigned above and wrapped here at the
		// source's width and height.
		return Bitmap.createBitmap(pixels, 0, width, width, height,
				Bitmap.Config.ARGB_8888);

	}
}
