/*
 * Remaps a bitmap's red, green and blue channels through three tone curves that share the same ten
 * input knots, in one CurvesFilter pass, and returns a new ARGB_8888 bitmap of the same size.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class LordKelvin {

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
		curveRed.x = new float[] { 1.00f, 0.75f, 0.64f, 0.55f, 0.50f, 0.36f,
				0.25f, 0.13f, 0.06f, 0.00f };
		// Red is lifted throughout, with input 0 coming out at 0.17 and 0.50 at 0.85, while green
		// tops out at 0.76.
		curveRed.y = new float[] { 1.00f, 0.96f, 0.93f, 0.89f, 0.85f, 0.74f,
				0.58f, 0.36f, 0.26f, 0.17f };
		curveGreen.x = new float[] { 1.00f, 0.75f, 0.64f, 0.55f, 0.50f, 0.36f,
				0.25f, 0.13f, 0.06f, 0.00f };
		curveGreen.y = new float[] { 0.76f, 0.72f, 0.67f, 0.62f, 0.57f, 0.43f,
				0.31f, 0.18f, 0.15f, 0.14f };
		curveBlue.x = new float[] { 1.00f, 0.75f, 0.64f, 0.55f, 0.50f, 0.36f,
				0.25f, 0.13f, 0.06f, 0.00f };
		// Blue is squeezed into 0.27 to 0.49 and gives 0.27 at each knot from 0 to 0.25, so
		// shadows share one blue level.
		curveBlue.y = new float[] { 0.49f, 0.46f, 0.43f, 0.40f, 0.38f, 0.32f,
				0.27f, 0.27f, 0.27f, 0.27f };
		Curve[] curve = { curveRed, curveGreen, curveBlue };
		filter.setCurves(curve);
		pixels = filter.filter(pixels, width, height);

		return Bitmap.createBitmap(pixels, 0, width, width, height,
				Bitmap.Config.ARGB_8888);

	}

}
