/*
 * Remaps the red, green and blue channels of a bitmap through three separate tone curves with a JH
 * Labs CurvesFilter and returns a new ARGB_8888 bitmap of the same size.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Curve8 {

	public Bitmap CurveCall(Bitmap temp) {

		int width = temp.getWidth();
		int height = temp.getHeight();

		CurvesFilter filter = new CurvesFilter();
		int[] pixels = AndroidUtils.bitmapToIntArray(temp);
		Curve curveRGB = new Curve();
		Curve curveRed = new Curve();
		Curve curveGreen = new Curve();
		Curve curveBlue = new Curve();

		// Knots pair input x with output y on a 0 to 1 scale, highest input first; red input 0.79
		// (about 201 of 255) comes out at 0.84 (about 214).
		curveRed.x = new float[] { 1.0f, 0.79f, 0.31f, 0.05f, 0.00f };
		curveRed.y = new float[] { 1.0f, 0.84f, 0.20f, 0.00f, 0.00f };
		curveGreen.x = new float[] { 1.0f, 0.44f, 0.03f };
		curveGreen.y = new float[] { 0.95f, 0.5f, 0.00f };
		curveBlue.x = new float[] { 1.0f, 0.75f, 0.35f, 0.00f };
		curveBlue.y = new float[] { 0.90f, 0.62f, 0.40f, 0.15f };

		Curve[] curve = { curveRed, curveGreen, curveBlue };
		filter.setCurves(curve);
		pixels = filter.filter(pixels, width, height);

		return Bitmap.createBitmap(pixels, 0, width, width, height,
				Bitmap.Config.ARGB_8888);

	}
}
