/*
 * Remaps a bitmap's red, green and blue channels through three tone curves in a single
 * CurvesFilter pass and returns a new ARGB_8888 bitmap of the same size.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Neshwille {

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
		// Red has eleven knots while green and blue have twelve, with 0.11 in place of 0.12 and
		// 0.06; each curve keeps x and y arrays of equal length.
		curveRed.x = new float[] { 1.00f, 0.94f, 0.88f, 0.75f, 0.65f, 0.55f,
				0.50f, 0.36f, 0.25f, 0.11f, 0.00f };
		curveRed.y = new float[] { 1.00f, 1.00f, 0.99f, 0.96f, 0.91f, 0.84f,
				0.79f, 0.60f, 0.36f, 0.22f, 0.22f };
		curveGreen.x = new float[] { 1.00f, 0.94f, 0.88f, 0.75f, 0.65f, 0.55f,
				0.50f, 0.36f, 0.25f, 0.12f, 0.06f, 0.00f };
		curveGreen.y = new float[] { 0.87f, 0.87f, 0.86f, 0.83f, 0.79f, 0.74f,
				0.70f, 0.58f, 0.44f, 0.27f, 0.19f, 0.15f };
		curveBlue.x = new float[] { 1.00f, 0.94f, 0.88f, 0.75f, 0.65f, 0.55f,
				0.50f, 0.36f, 0.25f, 0.12f, 0.06f, 0.00f };
		// Blue is compressed into 0.38 to 0.69, so black comes out at about 97 of 255 and white at
		// about 176.
		curveBlue.y = new float[] { 0.69f, 0.69f, 0.68f, 0.65f, 0.65f, 0.62f,
				0.62f, 0.56f, 0.52f, 0.46f, 0.42f, 0.38f };

		Curve[] curve = { curveRed, curveGreen, curveBlue };
		filter.setCurves(curve);
		pixels = filter.filter(pixels, width, height);

		return Bitmap.createBitmap(pixels, 0, width, width, height,
				Bitmap.Config.ARGB_8888);

	}
}
