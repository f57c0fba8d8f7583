/*
 * Tints a bitmap with one pass of three per-channel tone curves through a CurvesFilter. The pixels
 * go from the source bitmap into an int array, through the filter and into a new ARGB_8888 bitmap
 * of the same width and height.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Brannan 
{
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
	    cv1.addKnot(0.84f, 0.74f);
	    
	    // Each x array pairs index for index with its y array, listed from 1.00 down to 0.00, so
	    // both arrays of a curve must keep the same length; the red curve has 12 knots and the
	    // other two have 11.
	    cv2.x = new float[]  { 1.00f, 0.91f, 0.88f, 0.75f, 0.65f, 0.55f, 0.50f, 0.36f, 0.23f, 0.13f, 0.07f, 0.00f};
        cv2.y = new float[]  { 1.00f, 0.96f, 1.00f, 0.96f, 0.88f, 0.73f, 0.67f, 0.47f, 0.33f, 0.27f, 0.20f, 0.20f};
        cv3.x = new float[]  { 1.00f, 0.96f, 0.88f, 0.75f, 0.65f, 0.50f, 0.36f, 0.25f, 0.13f, 0.06f, 0.00f };
        cv3.y = new float[]  { 0.99f, 0.97f, 0.94f, 0.89f, 0.83f, 0.71f, 0.45f, 0.23f, 0.07f, 0.01f, 0.00f};
       ///////blue curve
      
        cv4.x = new float[]  { 1.00f, 0.96f, 0.88f, 0.75f, 0.65f, 0.55f, 0.50f, 0.36f, 0.24f, 0.06f, 0.00f};
        cv4.y = new float[]  { 0.88f, 0.88f, 0.85f, 0.75f, 0.71f, 0.60f, 0.56f, 0.43f, 0.30f, 0.20f, 0.19f};
      
        // setCurves must run before filter, and the array order assigns cv2, cv3 and cv4 to red,
        // green and blue.
        Curve [] curves=new Curve[] {cv2,cv3,cv4};
	    cf.setCurves(curves);
	    pix=cf.filter(pix, WIDTH, HEIGHT);
	    Bitmap out2=Bitmap.createBitmap(pix, 0, WIDTH, WIDTH, HEIGHT, Config.ARGB_8888);    
		return out2;
	}
}
