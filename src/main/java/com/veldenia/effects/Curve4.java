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

public class Curve4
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
	        
	   // All three curves end at (1,1) and (0,0). Blue has one inner knot at (0.59, 0.42), whose
	   // output is below its input.
	   cv4.x = new float[]  {  1.00f, 0.59f, 0.00f};
      cv4.y = new float[]  {1.00f, 0.42f, 0.00f};
	   
	    cv3.x = new float[]  {    1.00f, 0.68f, 0.35f, 0.00f};
	    cv3.y = new float[]  {   1.00f,0.69f ,0.18f , 0.00f};
              
	   cv2.x = new float[]  {  1,0.62f, 0.30f, 0.00f};
	    cv2.y = new float[] {     1.00f, 0.69f,  0.22f, 0.00f};
    
      Curve [] curves=new Curve[] {cv2,cv3,cv4};
            
	  cf.setCurves(curves);
	  
	    pix=cf.filter(pix, WIDTH, HEIGHT);
	    Bitmap out=Bitmap.createBitmap(pix, 0, WIDTH, WIDTH, HEIGHT, Config.ARGB_8888);
	    
    return out;
	}
}
