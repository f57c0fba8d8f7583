package com.valvobex.instartist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.veldenia.effects.Brannan;
import com.veldenia.effects.Contrast;
import com.veldenia.effects.Curve2;
import com.veldenia.effects.CurveLayerTask;
import com.veldenia.effects.GoldRush;
import com.veldenia.effects.Gotham;
import com.veldenia.effects.GrayScale;
import com.veldenia.effects.Hefe;
import com.veldenia.effects.Hollywood;
import com.veldenia.effects.LordKelvin;
import com.veldenia.effects.Neshwille;
import com.veldenia.effects.Tint;
import com.veldenia.effects.XDR;

/**
 * Editing screen for the image whose file path comes in the "data" extra. Effects 1 to 11 map to
 * the same thumbnail views and filter classes in setthumbnail, the Applyeffect constructor and
 * doInBackground, so a new effect must be added in all three places with the same number.
 */
public class CroppedImage extends Activity {

	private boolean alpha=false,contrast=true;
	Bitmap setthumbbmp_1,setthumbbmp_2,setthumbbmp_3,setthumbbmp_4,setthumbbmp_5,setthumbbmp_6,setthumbbmp_7,setthumbbmp_8,setthumbbmp_9,setthumbbmp_10,setthumbbmp_11;
	private int effectcontrast=100,effectalpha=255;
	Drawable d,d2;
	ImageView cropimage;
	Bitmap bmpbase;
	Bitmap bmOut;
	SeekBar Range,Range_2;
	Bitmap b,scalebitmap;
	int thumb_height,thumb_width;
	static Bitmap bmp;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cropped_image);
		
		Range=(SeekBar)findViewById(R.id.contrastpercent);
		Range_2=(SeekBar)findViewById(R.id.effectspercent);
		// Thumbnails take the launcher icon's intrinsic size so they fit the effect strip. The
		// same size is reused in getPersonMapItemDrawable for the tick overlay.
		thumb_height = getResources().getDrawable(R.drawable.ic_launcher).getIntrinsicHeight();
		thumb_width = getResources().getDrawable(R.drawable.ic_launcher).getIntrinsicWidth();
		b=BitmapFactory.decodeResource(getResources(), R.drawable.tick);
		cropimage=(ImageView)findViewById(R.id.cropedimage);
		// BitmapFactory.decodeFile returns null when the path cannot be decoded.
		// createScaledBitmap on the next line then throws, so this screen needs a readable image
		// path.
		bmpbase=BitmapFactory.decodeFile(getIntent().getStringExtra("data"));
		// All thumbnail previews are filtered from this small copy, never from the full-size
		// bitmap, which keeps the strip cheap to rebuild after every tap.
		scalebitmap = Bitmap.createScaledBitmap(bmpbase, thumb_width, thumb_height, true);
		setthumbnail();
		// bmOut starts as the unfiltered image so both sliders have something to adjust before any
		// effect is chosen.
		bmOut=bmpbase;
		cropimage.setImageBitmap(bmpbase);
		
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SaveTask().execute();
			}
		});
		
		Range.setEnabled(true);
		Range_2.setEnabled(true);
		// Contrast starts at 100, matching effectcontrast. The second slider's start value comes
		// from the layout, not from effectalpha.
		Range.setProgress(effectcontrast);
		// Work runs only in onStopTrackingTouch, so one recompute happens per drag rather than one
		// per progress tick.
		Range.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
				// Contrast is applied to bmOut, the last effect result, and the output is never
				// stored back. Dragging again therefore starts from the same effect image and does
				// not compound.
				effectcontrast=seekBar.getProgress();
				Contrast bt=new Contrast();
				Bitmap bmOverlay=bt.ContrastCall(bmOut, effectcontrast);				
				CurveLayerTask task=new CurveLayerTask();
				// The shown image is rebuilt from the untouched bmpbase plus the contrast-adjusted
				// effect, using the second slider's current value. Both sliders feed every redraw.
				cropimage.setImageBitmap(task.OverlayCall(bmpbase, null, bmOverlay, Range_2.getProgress()));
				
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				
				
			}
			
		});
		Range_2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
				// Mirrors the contrast listener but reads contrast from Range, so releasing either
				// slider yields the same combination for the same pair of values.
				effectalpha=seekBar.getProgress();
				Contrast bt=new Contrast();
				Bitmap bmOverlay=bt.ContrastCall(bmOut, Range.getProgress());
				
				CurveLayerTask task=new CurveLayerTask();
				cropimage.setImageBitmap(task.OverlayCall(bmpbase, null, bmOverlay, effectalpha));
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				
				
			}
		});
		//effect
				findViewById(R.id.tvabbie).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The constructor argument picks which thumbnail gets the tick. The
						// execute argument picks which filter is applied to the full image. Both
						// must carry the same number or the tick and the picture disagree.
						new Applyeffect(1).execute(1);
						
					}
					
				});
				findViewById(R.id.tvabril).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						new Applyeffect(2).execute(2);
						
					}
				});
				findViewById(R.id.tvanika).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						new Applyeffect(3).execute(3);
						
					}
				});
				findViewById(R.id.tvcalie).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						new Applyeffect(4).execute(4);
						
					}
				});
				findViewById(R.id.tvdana).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						new Applyeffect(5).execute(5);
						
					}
				});
				findViewById(R.id.tvelena).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						new Applyeffect(6).execute(6);
						
					}
				});
				findViewById(R.id.tvelize).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						new Applyeffect(7).execute(7);
						
					}
				});
				findViewById(R.id.tvgold).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						new Applyeffect(8).execute(8);
						
					}
				});
				findViewById(R.id.tvgray).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						new Applyeffect(9).execute(9);
						
					}
				});
				findViewById(R.id.tvsona).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						new Applyeffect(10).execute(10);
						
					}
				});
				findViewById(R.id.tvtint).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						new Applyeffect(11).execute(11);
						
					}
				});
		
		
	}
	
	/**
	 * Builds all eleven thumbnails from scalebitmap in effect order 1 to 11. Each result is kept
	 * in its setthumbbmp_n field, because the Applyeffect constructor later layers the tick over
	 * that stored bitmap.
	 */
	private void setthumbnail(){
		setthumbbmp_1 = new Brannan().CurveCall(scalebitmap);
		((ImageView)findViewById(R.id.tvabbie)).setImageBitmap(setthumbbmp_1);
		setthumbbmp_2 = new Gotham().CurveCall(scalebitmap);
		((ImageView)findViewById(R.id.tvabril)).setImageBitmap(setthumbbmp_2);
		setthumbbmp_3 = new Neshwille().CurveCall(scalebitmap);
		((ImageView)findViewById(R.id.tvanika)).setImageBitmap(setthumbbmp_3);
		setthumbbmp_4 = new LordKelvin().CurveCall(scalebitmap);
		((ImageView)findViewById(R.id.tvcalie)).setImageBitmap(setthumbbmp_4);
		setthumbbmp_5 = new XDR().CurveCall(scalebitmap);
		((ImageView)findViewById(R.id.tvdana)).setImageBitmap(setthumbbmp_5);
		setthumbbmp_6 = new Curve2().CurveCall(scalebitmap);
		((ImageView)findViewById(R.id.tvelena)).setImageBitmap(setthumbbmp_6);
		setthumbbmp_7 = new Hefe().CurveCall(scalebitmap);
		((ImageView)findViewById(R.id.tvelize)).setImageBitmap(setthumbbmp_7);
		setthumbbmp_8 = new GoldRush().CurveCall(scalebitmap);
		((ImageView)findViewById(R.id.tvgold)).setImageBitmap(setthumbbmp_8);
		setthumbbmp_9 = new GrayScale().GrayScaleCall(scalebitmap);
		((ImageView)findViewById(R.id.tvgray)).setImageBitmap(setthumbbmp_9);
		setthumbbmp_10 = new Hollywood().CurveCall(scalebitmap);
		((ImageView)findViewById(R.id.tvsona)).setImageBitmap(setthumbbmp_10);
		// Tint gets 100 here and in the full-size path, so the thumbnail previews the same result
		// as the applied effect.
		setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
		((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
	}
	/**
	 * Applies one numbered effect. The constructor runs on the UI thread, inside the click
	 * handler, and redraws the thumbnail strip. doInBackground filters the full image, and a
	 * blocking dialog covers the work.
	 */
	private class Applyeffect extends AsyncTask<Integer,Integer,Void>{
		
		ProgressDialog progress;
		
		/**
		 * Every other thumbnail is regenerated from scalebitmap and set as a plain bitmap, which
		 * clears a tick left by an earlier choice. The chosen one reuses its stored setthumbbmp_n
		 * with the tick drawn on top. A check outside 1 to 11 changes nothing.
		 */
		public Applyeffect(int check) {
			if(check==1)
			{System.out.println("call "+check);
			// d is the tick bitmap and d2 the chosen thumbnail. Argument order matters because
			// getPersonMapItemDrawable draws its second argument on top.
			d=new BitmapDrawable(getResources(),b);
			d2=new BitmapDrawable(getResources(),setthumbbmp_1);
			((ImageView)findViewById(R.id.tvabbie)).setImageDrawable(getPersonMapItemDrawable(d2, d));
			setthumbbmp_2 = new Gotham().CurveCall(scalebitmap);
			((ImageView)findViewById(R.id.tvabril)).setImageBitmap(setthumbbmp_2);
			setthumbbmp_3 = new Neshwille().CurveCall(scalebitmap);
			((ImageView)findViewById(R.id.tvanika)).setImageBitmap(setthumbbmp_3);
			setthumbbmp_4 = new LordKelvin().CurveCall(scalebitmap);
			((ImageView)findViewById(R.id.tvcalie)).setImageBitmap(setthumbbmp_4);
			setthumbbmp_5 = new XDR().CurveCall(scalebitmap);
			((ImageView)findViewById(R.id.tvdana)).setImageBitmap(setthumbbmp_5);
			setthumbbmp_6 = new Curve2().CurveCall(scalebitmap);
			((ImageView)findViewById(R.id.tvelena)).setImageBitmap(setthumbbmp_6);
			setthumbbmp_7 = new Hefe().CurveCall(scalebitmap);
			((ImageView)findViewById(R.id.tvelize)).setImageBitmap(setthumbbmp_7);
			setthumbbmp_8 = new GoldRush().CurveCall(scalebitmap);
			((ImageView)findViewById(R.id.tvgold)).setImageBitmap(setthumbbmp_8);
			setthumbbmp_9 = new GrayScale().GrayScaleCall(scalebitmap);
			((ImageView)findViewById(R.id.tvgray)).setImageBitmap(setthumbbmp_9);
			setthumbbmp_10 = new Hollywood().CurveCall(scalebitmap);
			((ImageView)findViewById(R.id.tvsona)).setImageBitmap(setthumbbmp_10);
			setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
			((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
				
			}
			if(check==2){
				d=new BitmapDrawable(getResources(),b);
				d2=new BitmapDrawable(getResources(),setthumbbmp_2);
				setthumbbmp_1 = new Brannan().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabbie)).setImageBitmap(setthumbbmp_1);
				((ImageView)findViewById(R.id.tvabril)).setImageDrawable(getPersonMapItemDrawable(d2, d));
				setthumbbmp_3 = new Neshwille().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvanika)).setImageBitmap(setthumbbmp_3);
				setthumbbmp_4 = new LordKelvin().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvcalie)).setImageBitmap(setthumbbmp_4);
				setthumbbmp_5 = new XDR().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvdana)).setImageBitmap(setthumbbmp_5);
				setthumbbmp_6 = new Curve2().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelena)).setImageBitmap(setthumbbmp_6);
				setthumbbmp_7 = new Hefe().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelize)).setImageBitmap(setthumbbmp_7);
				setthumbbmp_8 = new GoldRush().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgold)).setImageBitmap(setthumbbmp_8);
				setthumbbmp_9 = new GrayScale().GrayScaleCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgray)).setImageBitmap(setthumbbmp_9);
				setthumbbmp_10 = new Hollywood().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvsona)).setImageBitmap(setthumbbmp_10);
				setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
				((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
				
				
				
			}
			if(check==3){
				d=new BitmapDrawable(getResources(),b);
				d2=new BitmapDrawable(getResources(),setthumbbmp_3);
				setthumbbmp_1 = new Brannan().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabbie)).setImageBitmap(setthumbbmp_1);
				setthumbbmp_2 = new Gotham().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabril)).setImageBitmap(setthumbbmp_2);
				((ImageView)findViewById(R.id.tvanika)).setImageDrawable(getPersonMapItemDrawable(d2, d));
				setthumbbmp_4 = new LordKelvin().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvcalie)).setImageBitmap(setthumbbmp_4);
				setthumbbmp_5 = new XDR().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvdana)).setImageBitmap(setthumbbmp_5);
				setthumbbmp_6 = new Curve2().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelena)).setImageBitmap(setthumbbmp_6);
				setthumbbmp_7 = new Hefe().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelize)).setImageBitmap(setthumbbmp_7);
				setthumbbmp_8 = new GoldRush().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgold)).setImageBitmap(setthumbbmp_8);
				setthumbbmp_9 = new GrayScale().GrayScaleCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgray)).setImageBitmap(setthumbbmp_9);
				setthumbbmp_10 = new Hollywood().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvsona)).setImageBitmap(setthumbbmp_10);
				setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
				((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
				
				
				
			}
			if(check==4){
				d=new BitmapDrawable(getResources(),b);
				d2=new BitmapDrawable(getResources(),setthumbbmp_4);
				setthumbbmp_1 = new Brannan().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabbie)).setImageBitmap(setthumbbmp_1);
				setthumbbmp_2 = new Gotham().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabril)).setImageBitmap(setthumbbmp_2);
				setthumbbmp_3 = new Neshwille().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvanika)).setImageBitmap(setthumbbmp_3);
				((ImageView)findViewById(R.id.tvcalie)).setImageDrawable(getPersonMapItemDrawable(d2, d));
				setthumbbmp_5 = new XDR().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvdana)).setImageBitmap(setthumbbmp_5);
				setthumbbmp_6 = new Curve2().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelena)).setImageBitmap(setthumbbmp_6);
				setthumbbmp_7 = new Hefe().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelize)).setImageBitmap(setthumbbmp_7);
				setthumbbmp_8 = new GoldRush().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgold)).setImageBitmap(setthumbbmp_8);
				setthumbbmp_9 = new GrayScale().GrayScaleCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgray)).setImageBitmap(setthumbbmp_9);
				setthumbbmp_10 = new Hollywood().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvsona)).setImageBitmap(setthumbbmp_10);
				setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
				((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
				
				
				
			}
			if(check==5){
				d=new BitmapDrawable(getResources(),b);
				d2=new BitmapDrawable(getResources(),setthumbbmp_5);
				setthumbbmp_1 = new Brannan().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabbie)).setImageBitmap(setthumbbmp_1);
				setthumbbmp_2 = new Gotham().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabril)).setImageBitmap(setthumbbmp_2);
				setthumbbmp_3 = new Neshwille().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvanika)).setImageBitmap(setthumbbmp_3);
				setthumbbmp_4 = new LordKelvin().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvcalie)).setImageBitmap(setthumbbmp_4);
				((ImageView)findViewById(R.id.tvdana)).setImageDrawable(getPersonMapItemDrawable(d2, d));
				setthumbbmp_6 = new Curve2().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelena)).setImageBitmap(setthumbbmp_6);
				setthumbbmp_7 = new Hefe().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelize)).setImageBitmap(setthumbbmp_7);
				setthumbbmp_8 = new GoldRush().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgold)).setImageBitmap(setthumbbmp_8);
				setthumbbmp_9 = new GrayScale().GrayScaleCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgray)).setImageBitmap(setthumbbmp_9);
				setthumbbmp_10 = new Hollywood().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvsona)).setImageBitmap(setthumbbmp_10);
				setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
				((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
				
				
				
			}
			if(check==6){
				d=new BitmapDrawable(getResources(),b);
				d2=new BitmapDrawable(getResources(),setthumbbmp_6);
				setthumbbmp_1 = new Brannan().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabbie)).setImageBitmap(setthumbbmp_1);
				setthumbbmp_2 = new Gotham().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabril)).setImageBitmap(setthumbbmp_2);
				setthumbbmp_3 = new Neshwille().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvanika)).setImageBitmap(setthumbbmp_3);
				setthumbbmp_4 = new LordKelvin().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvcalie)).setImageBitmap(setthumbbmp_4);
				setthumbbmp_5 = new XDR().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvdana)).setImageBitmap(setthumbbmp_5);
				((ImageView)findViewById(R.id.tvelena)).setImageDrawable(getPersonMapItemDrawable(d2, d));
				setthumbbmp_7 = new Hefe().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelize)).setImageBitmap(setthumbbmp_7);
				setthumbbmp_8 = new GoldRush().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgold)).setImageBitmap(setthumbbmp_8);
				setthumbbmp_9 = new GrayScale().GrayScaleCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgray)).setImageBitmap(setthumbbmp_9);
				setthumbbmp_10 = new Hollywood().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvsona)).setImageBitmap(setthumbbmp_10);
				setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
				((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
				
				
				
			}if(check==7){
				d=new BitmapDrawable(getResources(),b);
				d2=new BitmapDrawable(getResources(),setthumbbmp_7);
				setthumbbmp_1 = new Brannan().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabbie)).setImageBitmap(setthumbbmp_1);
				setthumbbmp_2 = new Gotham().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabril)).setImageBitmap(setthumbbmp_2);
				setthumbbmp_3 = new Neshwille().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvanika)).setImageBitmap(setthumbbmp_3);
				setthumbbmp_4 = new LordKelvin().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvcalie)).setImageBitmap(setthumbbmp_4);
				setthumbbmp_5 = new XDR().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvdana)).setImageBitmap(setthumbbmp_5);
				setthumbbmp_6 = new Curve2().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelena)).setImageBitmap(setthumbbmp_6);
				((ImageView)findViewById(R.id.tvelize)).setImageDrawable(getPersonMapItemDrawable(d2, d));
				setthumbbmp_8 = new GoldRush().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgold)).setImageBitmap(setthumbbmp_8);
				setthumbbmp_9 = new GrayScale().GrayScaleCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgray)).setImageBitmap(setthumbbmp_9);
				setthumbbmp_10 = new Hollywood().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvsona)).setImageBitmap(setthumbbmp_10);
				setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
				((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
				
				
				
			}if(check==8){
				d=new BitmapDrawable(getResources(),b);
				d2=new BitmapDrawable(getResources(),setthumbbmp_8);
				setthumbbmp_1 = new Brannan().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabbie)).setImageBitmap(setthumbbmp_1);
				setthumbbmp_2 = new Gotham().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabril)).setImageBitmap(setthumbbmp_2);
				setthumbbmp_3 = new Neshwille().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvanika)).setImageBitmap(setthumbbmp_3);
				setthumbbmp_4 = new LordKelvin().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvcalie)).setImageBitmap(setthumbbmp_4);
				setthumbbmp_5 = new XDR().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvdana)).setImageBitmap(setthumbbmp_5);
				setthumbbmp_6 = new Curve2().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelena)).setImageBitmap(setthumbbmp_6);
				setthumbbmp_7 = new Hefe().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelize)).setImageBitmap(setthumbbmp_7);
				((ImageView)findViewById(R.id.tvgold)).setImageDrawable(getPersonMapItemDrawable(d2, d));
				setthumbbmp_9 = new GrayScale().GrayScaleCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgray)).setImageBitmap(setthumbbmp_9);
				setthumbbmp_10 = new Hollywood().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvsona)).setImageBitmap(setthumbbmp_10);
				setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
				((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
				
				
				
			}if(check==9){
				d=new BitmapDrawable(getResources(),b);
				d2=new BitmapDrawable(getResources(),setthumbbmp_9);
				setthumbbmp_1 = new Brannan().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabbie)).setImageBitmap(setthumbbmp_1);
				setthumbbmp_2 = new Gotham().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabril)).setImageBitmap(setthumbbmp_2);
				setthumbbmp_3 = new Neshwille().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvanika)).setImageBitmap(setthumbbmp_3);
				setthumbbmp_4 = new LordKelvin().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvcalie)).setImageBitmap(setthumbbmp_4);
				setthumbbmp_5 = new XDR().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvdana)).setImageBitmap(setthumbbmp_5);
				setthumbbmp_6 = new Curve2().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelena)).setImageBitmap(setthumbbmp_6);
				setthumbbmp_7 = new Hefe().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelize)).setImageBitmap(setthumbbmp_7);
				setthumbbmp_8 = new GoldRush().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgold)).setImageBitmap(setthumbbmp_8);
				((ImageView)findViewById(R.id.tvgray)).setImageDrawable(getPersonMapItemDrawable(d2, d));
				setthumbbmp_10 = new Hollywood().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvsona)).setImageBitmap(setthumbbmp_10);
				setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
				((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
				
			}
			if(check==10){
				d=new BitmapDrawable(getResources(),b);
				d2=new BitmapDrawable(getResources(),setthumbbmp_10);
				setthumbbmp_1 = new Brannan().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabbie)).setImageBitmap(setthumbbmp_1);
				setthumbbmp_2 = new Gotham().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabril)).setImageBitmap(setthumbbmp_2);
				setthumbbmp_3 = new Neshwille().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvanika)).setImageBitmap(setthumbbmp_3);
				setthumbbmp_4 = new LordKelvin().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvcalie)).setImageBitmap(setthumbbmp_4);
				setthumbbmp_5 = new XDR().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvdana)).setImageBitmap(setthumbbmp_5);
				setthumbbmp_6 = new Curve2().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelena)).setImageBitmap(setthumbbmp_6);
				setthumbbmp_7 = new Hefe().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelize)).setImageBitmap(setthumbbmp_7);
				setthumbbmp_8 = new GoldRush().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgold)).setImageBitmap(setthumbbmp_8);
				setthumbbmp_9 = new GrayScale().GrayScaleCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgray)).setImageBitmap(setthumbbmp_9);
				((ImageView)findViewById(R.id.tvsona)).setImageDrawable(getPersonMapItemDrawable(d2, d));
				setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
				((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
				
			}if(check==11){
				d=new BitmapDrawable(getResources(),b);
				d2=new BitmapDrawable(getResources(),setthumbbmp_11);
				setthumbbmp_1 = new Brannan().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabbie)).setImageBitmap(setthumbbmp_1);
				setthumbbmp_2 = new Gotham().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabril)).setImageBitmap(setthumbbmp_2);
				setthumbbmp_3 = new Neshwille().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvanika)).setImageBitmap(setthumbbmp_3);
				setthumbbmp_4 = new LordKelvin().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvcalie)).setImageBitmap(setthumbbmp_4);
				setthumbbmp_5 = new XDR().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvdana)).setImageBitmap(setthumbbmp_5);
				setthumbbmp_6 = new Curve2().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelena)).setImageBitmap(setthumbbmp_6);
				setthumbbmp_7 = new Hefe().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvelize)).setImageBitmap(setthumbbmp_7);
				setthumbbmp_8 = new GoldRush().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgold)).setImageBitmap(setthumbbmp_8);
				setthumbbmp_9 = new GrayScale().GrayScaleCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgray)).setImageBitmap(setthumbbmp_9);
				setthumbbmp_10 = new Hollywood().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvsona)).setImageBitmap(setthumbbmp_10);
				((ImageView)findViewById(R.id.tvtint)).setImageDrawable(getPersonMapItemDrawable(d2, d));
				
			}
				
				
			
		}
		@Override
		protected void onPreExecute() {

			// Not cancelable, so further effect taps are blocked until onPostExecute dismisses the
			// dialog. Without it, overlapping tasks could both write bmOut.
			progress = new ProgressDialog(CroppedImage.this);
			progress.setMessage("Applying Effect..");
			progress.setIndeterminate(true);
			progress.setCancelable(false);
			progress.show();
			
		}
		@Override
		protected Void doInBackground(Integer... arg0) {
			// The filter always runs on bmpbase rather than the previous bmOut, so picking a
			// second effect replaces the first instead of stacking on it.
			int col=arg0[0];
			if(col==1){
				
				// bmOut is replaced here, so later slider releases adjust this new effect. The
				// current slider values are not reapplied until one of the sliders is released
				// again.
				bmOut=new Brannan().CurveCall(bmpbase);
				// The ImageView may only be touched on the main thread, so the result is posted
				// there instead of being set from this worker thread.
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}
			if(col==2){
				
				bmOut=new Gotham().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}
			if(col==3){
				
				
				bmOut=new Neshwille().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}
			if(col==4){
				
				
				bmOut=new LordKelvin().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}
			if(col==5){
				
				bmOut=new XDR().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}if(col==6){
				
				
				bmOut=new Curve2().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}if(col==7){
				
				
				bmOut=new Hefe().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}if(col==8){
				
				
				
				bmOut=new GoldRush().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}if(col==9){
				
				
				
				bmOut=new GrayScale().GrayScaleCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}if(col==10){
				
				bmOut=new Hollywood().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}if(col==11){
				
				
				bmOut=new Tint().tintCall(bmpbase, 100);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}
			
			

			// A col outside 1 to 11 leaves bmOut and the shown image unchanged and only shows and
			// dismisses the dialog.
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progress.dismiss();
		}
		
		
	}
	
	//set bubble up on image thumbnail
	public Drawable getPersonMapItemDrawable(Drawable drawable1, Drawable drawable2) {
        // Layer order sets drawing order. drawable1, the thumbnail, is drawn first, and drawable2,
        // the tick, is drawn over it.
        Drawable[] layers = {drawable1, drawable2};
        int widthInPixels = thumb_width;
        int heightInPixels = thumb_height;
        
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        Bitmap bitmap = Bitmap.createBitmap(widthInPixels, heightInPixels,
                Bitmap.Config.ARGB_8888);
         
        Canvas canvas = new Canvas(bitmap);
        // Both layers are stretched to the thumbnail size, so the tick covers the whole thumbnail
        // area at whatever size b was decoded.
        layerDrawable.setBounds(0, 0, widthInPixels, heightInPixels);
        // Drawing into the ARGB_8888 canvas renders the stack once at thumbnail size. The returned
        // drawable is the layer stack itself, not that bitmap.
        layerDrawable.draw(canvas);
 
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getBaseContext().getResources(), bitmap);
        bitmapDrawable.setBounds(0, 0, widthInPixels, heightInPixels);
        return layerDrawable;
    }
	/**
	 * Hands the currently shown image to SaveNshare through the static bmp field rather than
	 * through the Intent.
	 */
	public class SaveTask extends AsyncTask<Void, Integer, Void> {
		 private Uri imageuri;
		int check=0;
		String name;
		
		@Override
		protected void onPreExecute() {
			
			// Read on the UI thread before the background step. cropimage only ever receives
			// images through setImageBitmap, so its drawable is a BitmapDrawable and the cast
			// holds. This captures the effect together with any slider adjustment as displayed.
			bmp = ((BitmapDrawable) cropimage.getDrawable()).getBitmap();
			
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
		}

		@Override
		protected void onPostExecute(Void result) {
			 
			// Starts SaveNshare only after bmp has been set in onPreExecute, so the static field
			// already holds the displayed image when the next screen opens.
			Intent i=new Intent(CroppedImage.this, SaveNshare.class);
			startActivity(i);
			
		}

	
	

	}
}
