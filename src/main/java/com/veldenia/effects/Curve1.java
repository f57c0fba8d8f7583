/*
 * Recolours a bitmap with a single pass of three per-channel tone curves through a CurvesFilter.
 * The source is converted to an int pixel array, filtered, and wrapped in a new ARGB_8888 bitmap
 * of the same size.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Curve1
{
	public Bitmap CurveCall(Bitmap src)
	{
		 int HEIGHT=src.getHeight();
		 int WIDTH=src.getWidth();
		 CurvesFilter cf = new CurvesFilter();
		 int pix[]= AndroidUtils.bitmapToIntArray(src);
       
	    Curve cv3=new Curve();
	    Curve cv4=new Curve();
       
        Curve cv2=new Curve();
	    cv2.x = new float[]  {   1.00f, 0.70f, 0.27f, 0.00f };
	    cv2.y = new float[] {   1.00f, 0.89f, 0.18f,  0.00f};
            
	    cv3.x = new float[]  {  1.00f, 0.77f, 0.26f, 0.00f};
	    cv3.y = new float[]  {  1.00f, 0.50f, 0.32f,  0.00f};
              
        ///////blue curve
	    cv4.x = new float[]  {1.00f,0.00f };
	    cv4.y = new float[]  {0.86f,0.09f };
    
      Curve [] curves=new Curve[] {cv2,cv3,cv4};
	  cf.setCurves(curves);
	  pix=cf.filter(pix, WIDTH, HEIGHT);
	  Bitmap out=Bitmap.createBitmap(pix, 0, WIDTH, WIDTH, HEIGHT, Config.ARGB_8888);
    return out;
	}
}
