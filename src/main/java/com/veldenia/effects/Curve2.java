/*
 * Recolours a bitmap with one CurvesFilter pass that uses separate red, green and blue knot
 * tables. The pixels go from the source into an int array and come back as a new ARGB_8888 bitmap
 * of matching size.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Curve2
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
	        
	   // The two lowest blue knots share the y value 0.14, at x 0.11 and x 0.00; the other curves
	   // keep their (0,0) and (1,1) end knots.
	   cv4.x = new float[]  {1.00f,0.84f, 0.11f, 0.00f};
      cv4.y = new float[]  {1.00f,0.83f, 0.14f, 0.14f};
	   
	    cv3.x = new float[]  {1.00f, 0.77f, 0.27f, 0.00f};
	    cv3.y = new float[]  {1.00f, 0.85f, 0.25f, 0.00f};
              
	   cv2.x = new float[]  {  1,0.73f, 0.27f,  0.00f};
	    cv2.y = new float[] {    1.00f,0.82f,  0.18f,  0.00f};
    
      Curve [] curves=new Curve[] {cv2,cv3,cv4};
            
	  cf.setCurves(curves);
	  
	    pix=cf.filter(pix, WIDTH, HEIGHT);
	    Bitmap out=Bitmap.createBitmap(pix, 0, WIDTH, WIDTH, HEIGHT, Config.ARGB_8888);
	    
    return out;
	}
}
