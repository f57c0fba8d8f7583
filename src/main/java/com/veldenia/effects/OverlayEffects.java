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
		Bitmap temp2 = BitmapFactory.decodeResource(res, drw);
		temp2 = Bitmap.createScaledBitmap(temp2, width, height, true);
		Bitmap Image = BitmapFactory.decodeResource(res, R.drawable.blank);
		Image = Bitmap.createScaledBitmap(Image, width, height, true);
		Canvas Draw = new Canvas(Image);

		Draw.drawBitmap(temp2, 0, 0, null);
		Paint Compose = new Paint();

		// SCREEN gives a + b - ab per channel, so 0.5 and 0.5 give 0.75. Black in the photo leaves
		// the overlay unchanged.
		Compose.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));

		Draw.drawBitmap(temp, 0, 0, Compose);
		// temp2 may be recycled only after the last draw that reads it.
		temp2.recycle();
		System.gc();
		return Image;
	}

}
