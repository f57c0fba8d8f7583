/*
 * Applies a two-stage tone adjustment to a bitmap. The first stage runs three per-channel curves,
 * built from parallel x and y knot arrays, through a CurvesFilter. The result becomes an
 * intermediate ARGB_8888 bitmap, which is read back into an int array. The same filter,
 * reconfigured with one curve, then runs a second time, and its output is wrapped in a new bitmap
 * of the source's size.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class ABC
{
	public Bitmap CurveCall(Bitmap src)
	{
		 int HEIGHT=src.getHeight();
		 int WIDTH=src.getWidth();

		 CurvesFilter cf = new CurvesFilter();
		 int pix[]= AndroidUtils.bitmapToIntArray(src);
      
         Curve cv2=new Curve();
         Curve cv3=new Curve();
         Curve cv4=new Curve();
         Curve cv1=new Curve();
         // cv1 is not given full knot arrays; it gets one knot added to the knots it already has,
         // and it is used only in the second stage.
         cv1.addKnot(0.16f, 0.24f);
         
         cv2.x = new float[]  { 1.00f, 0.94f, 0.88f, 0.75f, 0.64f, 0.55f, 0.50f, 0.36f, 0.25f, 0.13f, 0.00f};
         cv2.y = new float[]  { 0.83f, 0.84f, 0.84f, 0.84f, 0.79f, 0.66f, 0.60f, 0.44f, 0.31f, 0.23f, 0.23f};
        
         cv3.x = new float[]  { 1.00f, 0.94f, 0.88f, 0.75f, 0.64f, 0.55f, 0.50f, 0.36f, 0.25f, 0.13f, 0.00f};
         cv3.y = new float[]  { 1.00f, 0.92f, 0.85f, 0.71f, 0.58f, 0.49f, 0.44f, 0.30f, 0.20f, 0.26f, 0.26f};
        
        ///////blue curve            
         cv4.x = new float[]  { 1.00f, 0.94f, 0.88f, 0.75f, 0.64f, 0.55f, 0.50f, 0.36f, 0.25f, 0.16f, 0.00f};
         cv4.y = new float[]  { 0.78f, 0.77f, 0.78f, 0.77f, 0.68f, 0.66f, 0.50f, 0.33f, 0.22f, 0.18f, 0.18f};
       
         // The filter takes these curves as red, green and blue in this order, which matches the
         // blue label on cv4.
         Curve [] curves=new Curve[] {cv2,cv3,cv4};
	    cf.setCurves(curves);        
	    pix=cf.filter(pix, WIDTH, HEIGHT);
	    Bitmap out=Bitmap.createBitmap(pix, 0, WIDTH, WIDTH, HEIGHT, Config.ARGB_8888);
	    
	    // second pass: one curve applied to all channels
	    pix=AndroidUtils.bitmapToIntArray(out);
			cf.setCurve(cv1);       		 
	    pix=cf.filter(pix, WIDTH, HEIGHT);  
	    Bitmap out2=Bitmap.createBitmap(pix, 0, WIDTH, WIDTH, HEIGHT, Config.ARGB_8888);    
		return out2;
	}
}
