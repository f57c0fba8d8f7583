/*
 * Applies three per-channel tone curves and then one shared curve to a bitmap. Both passes use the
 * same pixel array and the same CurvesFilter, and the result becomes a new ARGB_8888 bitmap of the
 * source's size.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Burn {

    public Bitmap CurveCall(Bitmap src)
	{
		 int HEIGHT=src.getHeight();
		 int WIDTH=src.getWidth();
		 CurvesFilter cf = new CurvesFilter();
		 int pix[]= AndroidUtils.bitmapToIntArray(src);
	    Curve cv3=new Curve();
	    Curve cv4=new Curve();
	    Curve cv1=new Curve();
        Curve cv2=new Curve();
	    cv2.x = new float[]  {1.00f, 0.80f, 0.36f, 0.30f,0.00f };
	    cv2.y = new float[] { 1.00f, 0.76f, 0.45f,  0.30f,0.00f};
            
	    cv3.x = new float[]  {1.00f, 0.81f, 0.64f, 0.44f,0.02f};
	    cv3.y = new float[]  {1.00f, 0.78f, 0.55f,  0.25f, 0.00f};
              
        ///////blue curve
	    cv4.x = new float[]  {1.00f, 0.55f, 0.05f};
	    cv4.y = new float[]  {1.00f, 0.54f, 0.00f};
        
		// cv1 has three knots, and its only use is the second pass.
		cv1.x = new float[]  { 1.00f, 0.3f, 0.00f,};
		cv1.y = new float[]  { 1.00f, 0.49f, 0.00f};
    
      Curve [] curves=new Curve[] {cv2,cv3,cv4};
      cf.setCurves(curves);
      pix=cf.filter(pix, WIDTH, HEIGHT);
      // second pass: one curve applied to all channels
      cf.setCurve(cv1);
      
      // setCurve has replaced the three-curve set, so this call runs cv1 over the array the first
      // pass produced. The first filter call must therefore come before setCurve.
      pix= cf.filter(pix, WIDTH, HEIGHT);
      Bitmap out=Bitmap.createBitmap(pix, 0, WIDTH, WIDTH, HEIGHT, Config.ARGB_8888);
    return out;
	}
}
