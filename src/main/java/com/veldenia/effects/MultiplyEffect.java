/*
 * Multiplies a photo with a drawable texture: the texture is decoded by resource id, scaled to the
 * photo's size and drawn onto a new ARGB_8888 canvas, then the photo is drawn over it.
 */
package com.veldenia.effects;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class MultiplyEffect {

	public Bitmap OverlayCall(Bitmap temp, Resources res, int drw) {

		
		int width = temp.getWidth();
		int height = temp.getHeight();
		
		Bitmap overlay = BitmapFactory.decodeResource(res, drw);
		overlay = Bitmap.createScaledBitmap(overlay, width, height, true);
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);

		canvas.drawBitmap(overlay, 0, 0, null);
		
		Paint compose = new Paint();
		// MULTIPLY multiplies the channels, so 0.5 over 0.8 gives 0.4, and white texture pixels
		// leave the photo as it is.
		compose.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
		canvas.drawBitmap(temp, 0, 0, compose);

		return image;
	}
}
