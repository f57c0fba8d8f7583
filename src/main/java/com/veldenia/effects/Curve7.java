/*
 * Recolours a bitmap with one CurvesFilter pass that uses separate red, green and blue knot
 * tables. The pixels go from the source into an int array and come back as a new ARGB_8888 bitmap
 * of the same size.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Curve7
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
	        
	   cv4.x = new float[]  {1.00f,  0.45f,  0.00f};
      cv4.y = new float[]  {   0.87f,0.53f,  0.07f};
	   
	    // The two lowest green knots share the y value 0.04, the highest green knot has y 0.94,
	    // and the lowest red knot also has y 0.04 at x 0.
	    cv3.x = new float[]  {   1.0f, 0.94f, 0.71f,  0.04f, 0.00f};
	    cv3.y = new float[]  {   0.94f,0.95f,  0.65f, 0.04f, 0.04f};
              
	   cv2.x = new float[]  {    1.00f, 0.70f, 0.20f, 0.00f};
	    cv2.y = new float[] {1.00f,  0.75f, 0.13f, 0.04f};
    
      Curve [] curves=new Curve[] {cv2,cv3,cv4};
            
	  cf.setCurves(curves);
	  
	    pix=cf.filter(pix, WIDTH, HEIGHT);
	    Bitmap out=Bitmap.createBitmap(pix, 0, WIDTH, WIDTH, HEIGHT, Config.ARGB_8888);
	    
    return out;
	}
}
