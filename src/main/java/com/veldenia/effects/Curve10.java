/*
 * Recolours a bitmap with one pass of red, green and blue tone curves through a CurvesFilter. The
 * pixels go from the source into an int array and back out as a new ARGB_8888 bitmap of equal
 * size.
 */
package com.veldenia.effects;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import com.jabistudio.androidjhlabs.filter.Curve;
import com.jabistudio.androidjhlabs.filter.CurvesFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Curve10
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
	        
	   // Both blue knots lie on the diagonal, at (1,1) and (0,0). Green adds one inner knot at x
	   // 0.50, and red adds three inner knots.
	   cv4.x = new float[]  {1.00f,0.00f};
      cv4.y = new float[]  {1.00f,0.00f };
	   
	    cv3.x = new float[]  { 1.00f, 0.50f,0.00f };
	    cv3.y = new float[]  { 1.00f, 0.55f,0.00f};
              
	   cv2.x = new float[]  {   1, 0.69f, 0.50f, 0.25f,0.00f };
	    cv2.y = new float[] {1.00f, 0.75f,  0.49f,0.16f  ,0.00f};
    
      Curve [] curves=new Curve[] {cv2,cv3,cv4};
            
	  cf.setCurves(curves);
	  
	    pix=cf.filter(pix, WIDTH, HEIGHT);
	    Bitmap out=Bitmap.createBitmap(pix, 0, WIDTH, WIDTH, HEIGHT, Config.ARGB_8888);
	    
    return out;
	}
}
