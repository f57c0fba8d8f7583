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
		
		Bitmap temp2 = BitmapFactory.decodeResource(res, drw);
		temp2 = Bitmap.createScaledBitmap(temp2, width, height, true);
		Bitmap Image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas Draw = new Canvas(Image);

		Draw.drawBitmap(temp2, 0, 0, null);
		
		Paint Compose = new Paint();
		Compose.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
		// MULTIPLY multiplies each channel, so photo 0.5 over overlay 0.5 gives 0.25. A white
		// overlay leaves the photo unchanged and a black one turns it black.
		Draw.drawBitmap(temp, 0, 0, Compose);

		return Image;
	}
}
