/*
 * Changes a bitmap's brightness through a ContrastFilter and returns a new ARGB_8888 bitmap with
 * the source's width and height.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import com.jabistudio.androidjhlabs.filter.ContrastFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Brightness  
{
	public Bitmap BrightnessCall(Bitmap src,float value)
	{
		 int WIDTH=src.getWidth();
		 int HEIGHT=src.getHeight();
	     ContrastFilter filter = new ContrastFilter();      
	    // The caller passes a percentage, so 100 becomes 1.0 and 50 becomes 0.5 before it reaches
	    // the filter.
	    float valueInPercent = value/100;
	    
	    filter.setBrightness(valueInPercent);
	    int[] pix  = AndroidUtils.bitmapToIntArray(src);
			  
	    pix=filter.filter(pix, WIDTH, HEIGHT);
	    Bitmap out=Bitmap.createBitmap(pix, 0, WIDTH, WIDTH, HEIGHT, Config.ARGB_8888);    
		return out;
	}
}
