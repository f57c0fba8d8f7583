/*
 * Blends a second bitmap over a first at a given opacity, scaling the second to the first's size
 * and drawing both onto a new bitmap with the first's config.
 */
package com.veldenia.effects;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

public class CurveLayerTask {

	public Bitmap OverlayCall(Bitmap bmp1, Resources res, Bitmap bmp2, int alphavalue) {
		bmp2 = Bitmap.createScaledBitmap(bmp2, bmp1.getWidth(), bmp1.getHeight(),
				true);
		Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(),
				bmp1.getConfig());

		
		Paint transparentPaint = new Paint();
		// alphavalue is the 0 to 255 paint alpha, so 128 draws bmp2 at about half opacity over
		// bmp1.
		transparentPaint.setAlpha(alphavalue);
		Log.d("Curve Task", Integer.toString(alphavalue));
		Canvas canvas = new Canvas(bmOverlay);
		Matrix m = new Matrix();
		canvas.drawBitmap(bmp1, m, null);
		canvas.drawBitmap(bmp2, m, transparentPaint);
		bmp2.recycle();
		System.gc();

		return bmOverlay;

	}

}
