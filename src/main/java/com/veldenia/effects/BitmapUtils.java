/*
 * Shrinks a bitmap to fit inside a maximum width and height while keeping its aspect ratio; a
 * bitmap already within both bounds is returned as the same object.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;
import android.util.Log;

public class BitmapUtils {
	public static Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
		Log.d("Bitmap Utils","Resize Bitmap");

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Log.d("Bitmap Utils","Take Dimensions");
		if (width <= maxWidth && height <= maxHeight) {
			return bitmap;
		}

		float scale = 0;
		boolean fitWidth = false;

		// The side that needs the smaller scale sets it, so both sides end within the bounds.
		if ((float) maxWidth / (float) width < (float) maxHeight / (float) height) {
			fitWidth = true;
			scale = (float) maxWidth / (float) width;

		} else {
			scale = (float) maxHeight / (float)  height;

		}
		// Example: 4000x3000 into 1024x1024 compares 0.256 with 0.341, so the width is fitted to
		// 1024 and the height becomes (int)(3000*0.256) = 768, truncated rather than rounded.
		if(fitWidth)
		{
			height = (int) (height * scale);
			width = maxWidth;
		}
		else
		{
			width = (int) (width * scale);
			height = maxHeight;
		}
		bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true); 
		Log.d("Bitmap Utils","If ended");
		return bitmap;
	}

}
