/*
 * Recolours a bitmap with one CurvesFilter pass that uses separate red, green and blue knot
 * tables. The pixels go from the source into an int array and come back as a new ARGB_8888 bitmap
 * of the same dimensions.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Curve3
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
	        
	   // The blue ends sit at 0.11 for input 0 and 0.92 for input 1, while green and red each have
	   // five knots ending at (0,0) and (1,1).
	   cv4.x = new float[]  {1.00f, 0.61f, 0.25f,  0.00f};
      cv4.y = new float[]  {0.92f, 0.74f,0.24f, 0.11f};
	   
	    cv3.x = new float[]  {1.00f, 0.74f, 0.51f,  0.29f, 0.00f};
	    cv3.y = new float[]  {1.00f, 0.84f,  0.50f, 0.19f, 0.00f};
              
	   cv2.x = new float[]  {1,0.63f, 0.50f, 0.29f,0.00f };
	    cv2.y = new float[] {  1.00f, 0.80f,  0.49f,  0.13f,0.00f };
    
      Curve [] curves=new Curve[] {cv2,cv3,cv4};
            
	  cf.setCurves(curves);
	  
	    pix=cf.filter(pix, WIDTH, HEIGHT);
	    Bitmap out=Bitmap.createBitmap(pix, 0, WIDTH, WIDTH, HEIGHT, Config.ARGB_8888);
	    
    return out;
	}
}
