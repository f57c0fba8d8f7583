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

public class Curve6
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
	        
	   // Blue has only two knots, (0.93, 1.00) and (0.00, 0.22), so its highest knot is at x 0.93
	   // rather than at x 1.00.
	   cv4.x = new float[]  {0.93f,  0.00f};
      cv4.y = new float[]  {1.00f, 0.22f};
	   
	    cv3.x = new float[]  {  1.00f, 0.52f,  0.00f};
	    cv3.y = new float[]  { 1.00f, 0.62f, 0.00f};
              
	   cv2.x = new float[]  { 1.00f,0.77f,  0.27f,0.00f};
	    cv2.y = new float[] {   1.0f, 0.97f,  0.23f,  0.00f};
    
      Curve [] curves=new Curve[] {cv2,cv3,cv4};
            
	  cf.setCurves(curves);
	  
	    pix=cf.filter(pix, WIDTH, HEIGHT);
	    Bitmap out=Bitmap.createBitmap(pix, 0, WIDTH, WIDTH, HEIGHT, Config.ARGB_8888);
	    
    return out;
	}
}
