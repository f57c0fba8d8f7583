/*
 * Applies separate red, green and blue tone curves, then one curve to all three channels, to a
 * bitmap's pixels, feeding the first pass's output into the second, and returns a new ARGB_8888
 * bitmap.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class GreenHouse {

	public Bitmap CurveCall(Bitmap temp) {

		int width = temp.getWidth();
		int height = temp.getHeight();

		CurvesFilter filter = new CurvesFilter();
		int[] pixels = AndroidUtils.bitmapToIntArray(temp);
		Curve curveRGB = new Curve();
		Curve curveRed = new Curve();
		Curve curveGreen = new Curve();
		Curve curveBlue = new Curve();

		curveRed.x = new float[] { 1.0f, 0.76f, 0.62f, 0.37f, 0.26f, 0.00f };
		curveRed.y = new float[] { 1.0f, 0.73f, 0.41f, 0.32f, 0.22f, 0.00f };
		curveGreen.x = new float[] { 1.0f, 0.67f, 0.46f, 0.33f, 0.00f };
		// Green's outputs do not follow input order: 0.46 comes out at 0.70 while 0.67 comes out
		// at 0.66, so some middle greens end brighter than lighter ones.
		curveGreen.y = new float[] { 1.0f, 0.66f, 0.70f, 0.41f, 0.00f };
		curveBlue.x = new float[] { 1.0f, 0.83f, 0.67f, 0.52f, 0.40f, 0.00f };
		curveBlue.y = new float[] { 1.0f, 0.81f, 0.65f, 0.55f, 0.31f, 0.00f };
		curveRGB.x = new float[] { 1.0f, 0.80f, 0.58f, 0.27f, 0.14f, 0.00f };
		// The master curve also crosses over in the shadows, taking 0.14 to 0.22 but 0.27 to 0.15.
		curveRGB.y = new float[] { 1.0f, 0.82f, 0.66f, 0.15f, 0.22f, 0.00f };

		Curve[] curve = { curveRed, curveGreen, curveBlue };
		filter.setCurves(curve);
		pixels = filter.filter(pixels, width, height);
		// setCurve replaces the channel curves, so this pass applies curveRGB alone.
		filter.setCurve(curveRGB);
		pixels = filter.filter(pixels, width, height);

		return Bitmap.createBitmap(pixels, 0, width, width, height,
				Bitmap.Config.ARGB_8888);

	}
}
