/*
 * Screens a photo over a drawable texture, both scaled to the photo's size and drawn onto a scaled
 * copy of the blank drawable, then recycles the scaled texture.
 */
package com.veldenia.effects;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.valvobex.instartist.R;

public class OverlayEffects {

	public Bitmap OverlayCall(Bitmap temp, Resources res, int drw) {

		int width = temp.getWidth();
		int height = temp.getHeight();
		Bitmap overlay = BitmapFactory.decodeResource(res, drw);
		overlay = Bitmap.createScaledBitmap(overlay, width, height, true);
		Bitmap image = BitmapFactory.decodeResource(res, R.drawable.blank);
		image = Bitmap.createScaledBitmap(image, width, height, true);
		Canvas canvas = new Canvas(image);

		canvas.drawBitmap(overlay, 0, 0, null);
		Paint compose = new Paint();

		// SCREEN gives 1 minus (1 minus a) times (1 minus b) per channel, so 0.5 over 0.5 gives
		// 0.75 and the result is never darker than either input.
		compose.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));

		canvas.drawBitmap(temp, 0, 0, compose);
		// overlay may be recycled only after the last draw that reads it.
		overlay.recycle();
		System.gc();
		return image;
	}

}
