/*
 * Remaps a bitmap's red, green and blue channels through three tone curves in one CurvesFilter
 * pass, then copies the result into a new ARGB_8888 bitmap of the same size before requesting a
 * garbage collection.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Hefe {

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
				0.50f, 0.36f, 0.25f, 0.13f, 0.06f, 0.00f };
		// Red raises its floor and lifts mid-tones: input 0 comes out at 0.13 (about 33 of 255)
		// and 0.50 at 0.80 (about 204).
		curveRed.y = new float[] { 0.99f, 0.99f, 0.94f, 0.91f, 0.87f, 0.82f,
				0.80f, 0.65f, 0.47f, 0.24f, 0.13f, 0.13f };
		curveGreen.x = new float[] { 1.00f, 0.94f, 0.88f, 0.75f, 0.64f, 0.55f,
				0.50f, 0.36f, 0.25f, 0.13f, 0.06f, 0.00f };
		curveGreen.y = new float[] { 0.99f, 0.99f, 0.95f, 0.89f, 0.85f, 0.80f,
				0.75f, 0.51f, 0.25f, 0.06f, 0.00f, 0.00f };
		// Blue has one knot fewer than red and green, with no 0.06 point, and tops out at 0.89
		// rather than 0.99.
		curveBlue.x = new float[] { 1.00f, 0.94f, 0.88f, 0.75f, 0.64f, 0.55f,
				0.50f, 0.36f, 0.25f, 0.13f, 0.00f };
		curveBlue.y = new float[] { 0.89f, 0.89f, 0.87f, 0.82f, 0.77f, 0.57f,
				0.59f, 0.36f, 0.15f, 0.04f, 0.01f };

		Curve[] curve = { curveRed, curveGreen, curveBlue };
		filter.setCurves(curve);
		pixels = filter.filter(pixels, width, height);
		Bitmap temp2 = Bitmap.createBitmap(pixels, 0, width, width, height,
				Bitmap.Config.ARGB_8888);
		System.gc();
		return temp2;

	}
}
