/*
 * Loads an image from a file path passed in the launching intent and lets the user pick one of
 * eleven filters from a strip of preview thumbnails, then adjust the result with two sliders.
 * onCreate decodes the full image into bmpbase, makes a thumbnail-sized copy and fills the strip
 * with one filtered preview per effect. Tapping a preview creates an Applyeffect task. Its
 * constructor redraws the strip with a tick on the chosen preview, and the task then filters the
 * full image on a worker thread into bmOut and shows it. Releasing either slider rebuilds the
 * shown image from bmOut and bmpbase without changing bmOut. Saving copies whatever bitmap is on
 * screen into the static field bmp and opens SaveNshare.
 */
package com.valvobex.instartist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
 * The activity's state is kept in fields shared by the listeners and the two tasks: the source
 * image, the latest full-size result, the eleven preview bitmaps and the thumbnail size.
 */
public class CroppedImage extends Activity {

	private boolean alpha=false,contrast=true;
	/**
	 * Field n holds the preview for effect number n, and effect n is the number the matching
	 * thumbnail's click listener passes to Applyeffect. setthumbnail fills them all, and
	 * Applyeffect reuses the chosen one to draw its ticked version, so they must be filled before
	 * the first tap.
	 */
	Bitmap setthumbbmp_1,setthumbbmp_2,setthumbbmp_3,setthumbbmp_4,setthumbbmp_5,setthumbbmp_6,setthumbbmp_7,setthumbbmp_8,setthumbbmp_9,setthumbbmp_10,setthumbbmp_11;
	/**
	 * effectcontrast starts at 100 and seeds the contrast slider's position. Both values are
	 * overwritten with the slider's progress each time the matching slider is released.
	 */
	private int effectcontrast=100,effectalpha=255;
	/**
	 * Both fields are replaced on every Applyeffect construction, so they only ever refer to the
	 * most recent tick and chosen preview.
	 */
	Drawable tickDrawable,thumbDrawable;
	ImageView cropimage;
	/**
	 * Full-size decoded source. It is assigned only in onCreate, and every effect and every slider
	 * blend reads it as its base, so effects never stack on top of each other.
	 */
	Bitmap bmpbase;
	/**
	 * Latest full-size effect output, starting as bmpbase itself. The slider listeners read it as
	 * the input to contrast, and doInBackground writes it from a worker thread.
	 */
	Bitmap bmOut;
	SeekBar contrastRange,effectRange;
	/**
	 * tick is decoded once and wrapped in a new drawable for each selection. scalebitmap is the
	 * source bitmap shrunk to thumbnail size, and every preview is computed from it instead of the
	 * full image.
	 */
	Bitmap tick,scalebitmap;
	int thumb_height,thumb_width;
	/**
	 * Static, so the bitmap captured by SaveTask is kept at class level rather than on this
	 * activity instance and can be reached through the class name.
	 */
	static Bitmap bmp;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cropped_image);
		
		// Both sliders act only when released, and each listener reads the other slider's current
		// progress so that the two values are always combined.
		contrastRange=findViewById(R.id.contrastpercent);
		effectRange=findViewById(R.id.effectspercent);
		// Thumbnails take the launcher icon's intrinsic size so they fit the effect strip. The
		// same size is reused in getTickedThumbnail for the tick overlay.
		thumb_height = getResources().getDrawable(R.drawable.ic_launcher).getIntrinsicHeight();
		thumb_width = getResources().getDrawable(R.drawable.ic_launcher).getIntrinsicWidth();
		// Decoded once here and reused for every selection's overlay.
		tick=BitmapFactory.decodeResource(getResources(), R.drawable.tick);
		cropimage=findViewById(R.id.cropedimage);
		// The intent must carry a file path under the key data that decodes to an image.
		// decodeFile returns null otherwise, and the scaling step that follows cannot work from a
		// null bitmap.
		bmpbase=BitmapFactory.decodeFile(getIntent().getStringExtra("data"));
		// The target size ignores the aspect ratio. If the icon reports 72 by 72, a 1080 by 1440
		// photo becomes an exact 72 by 72 square, so previews are squeezed while the full-size
		// result is not.
		scalebitmap = Bitmap.createScaledBitmap(bmpbase, thumb_width, thumb_height, true);
		// Needs scalebitmap from the previous step and must run before any thumbnail can be
		// tapped, because Applyeffect draws its tick over the stored preview bitmaps.
		setthumbnail();
		// Until an effect is applied, the sliders work on the unfiltered source, because bmOut and
		// bmpbase are the same bitmap.
		bmOut=bmpbase;
		cropimage.setImageBitmap(bmpbase);
		
		// Back leaves through the normal back handling, without saving.
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// SaveTask records the bitmap on screen at the moment of the tap, including any slider
		// adjustment applied to it.
		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SaveTask().execute();
			}
		});
		
		contrastRange.setEnabled(true);
		effectRange.setEnabled(true);
		// Starts the contrast slider at 100, the value effectcontrast holds. The effect slider
		// keeps whatever position the layout gives it.
		contrastRange.setProgress(effectcontrast);
		// Nothing happens while dragging. onStopTrackingTouch does all the work once, when the
		// finger lifts.
		contrastRange.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
				// The slider's value is saved to the field, but the next line uses it directly.
				effectcontrast=seekBar.getProgress();
				Contrast bt=new Contrast();
				// Contrast starts from bmOut, the last full-size effect, and not from the
				// previously shown image. Releasing at 60 twice in a row therefore gives the same
				// picture, not a doubled adjustment.
				Bitmap bmOverlay=bt.ContrastCall(bmOut, effectcontrast);				
				CurveLayerTask task=new CurveLayerTask();
				// The blended result is only displayed and not stored in bmOut. Applying a new
				// effect later shows the plain filtered image again even though both sliders keep
				// their positions. For example, contrast 60 with the effect slider at 200 calls
				// ContrastCall(bmOut, 60) and then OverlayCall(bmpbase, null, overlay, 200).
				cropimage.setImageBitmap(task.OverlayCall(bmpbase, null, bmOverlay, effectRange.getProgress()));
				
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
				
			}
			
			// Left empty, so progress changes during a drag produce no intermediate images.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				
				
			}
			
		});
		effectRange.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
				// Mirrors the contrast listener but reads contrast from contrastRange, so releasing
				// either slider yields the same combination for the same pair of values.
				effectalpha=seekBar.getProgress();
				Contrast bt=new Contrast();
				// Reads contrast from the other slider's live position instead of effectcontrast.
				// Both hold the same value once the contrast slider has been released at least
				// once.
				Bitmap bmOverlay=bt.ContrastCall(bmOut, contrastRange.getProgress());
				
				CurveLayerTask task=new CurveLayerTask();
				// As with the contrast slider, the shown image changes but bmOut does not.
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
						// The effect number is passed twice. The constructor uses it on the UI
						// thread to redraw the strip, and execute hands it to doInBackground to
						// filter the full image. Both must match, or the tick and the shown effect
						// would disagree.
						new Applyeffect(1).execute(1);
						
					}
					
				});
				// Each thumbnail follows the same pattern. In order, the view ids map to effects 1
				// to 11, matching setthumbnail's order: Brannan, Gotham, Neshwille, LordKelvin,
				// XDR, Curve2, Hefe, GoldRush, GrayScale, Hollywood, Tint.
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
	 * Builds each preview by running its effect on the thumbnail-size copy and puts it into its
	 * strip view. Applyeffect repeats these same calls for the unselected previews to replace a
	 * ticked drawable with a plain bitmap.
	 */
	private void setthumbnail(){
		// Each effect object is created, used once and discarded. Only its returned bitmap is
		// kept.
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
		// Gray scale uses its own method name instead of CurveCall, and the full-size path in
		// doInBackground calls it the same way.
		setthumbbmp_9 = new GrayScale().GrayScaleCall(scalebitmap);
		((ImageView)findViewById(R.id.tvgray)).setImageBitmap(setthumbbmp_9);
		setthumbbmp_10 = new Hollywood().CurveCall(scalebitmap);
		((ImageView)findViewById(R.id.tvsona)).setImageBitmap(setthumbbmp_10);
		// Tint takes an extra argument, here a fixed 100. doInBackground passes the same value for
		// effect 11, so preview and full-size result use the same setting.
		setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
		((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
	}
	/**
	 * The parameter is the effect number, the progress type is never published, and there is no
	 * result. The constructor runs on the thread that creates the task, here the click listener on
	 * the UI thread, so its view updates happen before onPreExecute and the dialog.
	 */
	private class Applyeffect extends AsyncTask<Integer,Integer,Void>{
		
		/**
		 * Created in onPreExecute and dismissed in onPostExecute. It exists only while the task is
		 * running.
		 */
		ProgressDialog progress;
		
		/**
		 * Every other thumbnail is regenerated from scalebitmap and set as a plain bitmap, which
		 * clears a tick left by an earlier choice. The chosen one reuses its stored setthumbbmp_n
		 * with the tick drawn on top. An effect outside 1 to 11 changes nothing.
		 */
		public Applyeffect(int effect) {
			// Branch for effect 1. Each branch redraws every thumbnail: the chosen one from its
			// stored bitmap with the tick, the other ten freshly computed from scalebitmap.
			if(effect==1)
			{System.out.println("call "+effect);
			// Argument order matters because getTickedThumbnail draws its second argument, the
			// tick, on top.
			tickDrawable=new BitmapDrawable(getResources(),tick);
			// Uses the stored preview instead of recomputing it, so the chosen thumbnail keeps the
			// bitmap that setthumbnail or an earlier selection produced.
			thumbDrawable=new BitmapDrawable(getResources(),setthumbbmp_1);
			((ImageView)findViewById(R.id.tvabbie)).setImageDrawable(getTickedThumbnail(thumbDrawable, tickDrawable));
			// The unselected previews are recomputed on the UI thread for each tap. This work
			// grows with the number of effects, because every branch repeats it for ten
			// thumbnails.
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
			// The branches are separate if statements rather than else-if, but each tests a
			// different value, so at most one runs for a given effect.
			if(effect==2){
				tickDrawable=new BitmapDrawable(getResources(),tick);
				// Captures preview 2 before the others are rebuilt. This branch leaves
				// setthumbbmp_2 unchanged, so it stays what setthumbnail or the last rebuild made.
				thumbDrawable=new BitmapDrawable(getResources(),setthumbbmp_2);
				setthumbbmp_1 = new Brannan().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabbie)).setImageBitmap(setthumbbmp_1);
				((ImageView)findViewById(R.id.tvabril)).setImageDrawable(getTickedThumbnail(thumbDrawable, tickDrawable));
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
			if(effect==3){
				tickDrawable=new BitmapDrawable(getResources(),tick);
				thumbDrawable=new BitmapDrawable(getResources(),setthumbbmp_3);
				setthumbbmp_1 = new Brannan().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabbie)).setImageBitmap(setthumbbmp_1);
				setthumbbmp_2 = new Gotham().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabril)).setImageBitmap(setthumbbmp_2);
				((ImageView)findViewById(R.id.tvanika)).setImageDrawable(getTickedThumbnail(thumbDrawable, tickDrawable));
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
			if(effect==4){
				tickDrawable=new BitmapDrawable(getResources(),tick);
				thumbDrawable=new BitmapDrawable(getResources(),setthumbbmp_4);
				setthumbbmp_1 = new Brannan().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabbie)).setImageBitmap(setthumbbmp_1);
				setthumbbmp_2 = new Gotham().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabril)).setImageBitmap(setthumbbmp_2);
				setthumbbmp_3 = new Neshwille().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvanika)).setImageBitmap(setthumbbmp_3);
				((ImageView)findViewById(R.id.tvcalie)).setImageDrawable(getTickedThumbnail(thumbDrawable, tickDrawable));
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
			if(effect==5){
				tickDrawable=new BitmapDrawable(getResources(),tick);
				thumbDrawable=new BitmapDrawable(getResources(),setthumbbmp_5);
				setthumbbmp_1 = new Brannan().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabbie)).setImageBitmap(setthumbbmp_1);
				setthumbbmp_2 = new Gotham().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvabril)).setImageBitmap(setthumbbmp_2);
				setthumbbmp_3 = new Neshwille().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvanika)).setImageBitmap(setthumbbmp_3);
				setthumbbmp_4 = new LordKelvin().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvcalie)).setImageBitmap(setthumbbmp_4);
				((ImageView)findViewById(R.id.tvdana)).setImageDrawable(getTickedThumbnail(thumbDrawable, tickDrawable));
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
			if(effect==6){
				tickDrawable=new BitmapDrawable(getResources(),tick);
				thumbDrawable=new BitmapDrawable(getResources(),setthumbbmp_6);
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
				((ImageView)findViewById(R.id.tvelena)).setImageDrawable(getTickedThumbnail(thumbDrawable, tickDrawable));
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
				
				
				
			}if(effect==7){
				tickDrawable=new BitmapDrawable(getResources(),tick);
				thumbDrawable=new BitmapDrawable(getResources(),setthumbbmp_7);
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
				((ImageView)findViewById(R.id.tvelize)).setImageDrawable(getTickedThumbnail(thumbDrawable, tickDrawable));
				setthumbbmp_8 = new GoldRush().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgold)).setImageBitmap(setthumbbmp_8);
				setthumbbmp_9 = new GrayScale().GrayScaleCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgray)).setImageBitmap(setthumbbmp_9);
				setthumbbmp_10 = new Hollywood().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvsona)).setImageBitmap(setthumbbmp_10);
				setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
				((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
				
				
				
			}if(effect==8){
				tickDrawable=new BitmapDrawable(getResources(),tick);
				thumbDrawable=new BitmapDrawable(getResources(),setthumbbmp_8);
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
				((ImageView)findViewById(R.id.tvgold)).setImageDrawable(getTickedThumbnail(thumbDrawable, tickDrawable));
				setthumbbmp_9 = new GrayScale().GrayScaleCall(scalebitmap);
				((ImageView)findViewById(R.id.tvgray)).setImageBitmap(setthumbbmp_9);
				setthumbbmp_10 = new Hollywood().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvsona)).setImageBitmap(setthumbbmp_10);
				setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
				((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
				
				
				
			}if(effect==9){
				tickDrawable=new BitmapDrawable(getResources(),tick);
				thumbDrawable=new BitmapDrawable(getResources(),setthumbbmp_9);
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
				((ImageView)findViewById(R.id.tvgray)).setImageDrawable(getTickedThumbnail(thumbDrawable, tickDrawable));
				setthumbbmp_10 = new Hollywood().CurveCall(scalebitmap);
				((ImageView)findViewById(R.id.tvsona)).setImageBitmap(setthumbbmp_10);
				setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
				((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
				
			}
			if(effect==10){
				tickDrawable=new BitmapDrawable(getResources(),tick);
				thumbDrawable=new BitmapDrawable(getResources(),setthumbbmp_10);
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
				((ImageView)findViewById(R.id.tvsona)).setImageDrawable(getTickedThumbnail(thumbDrawable, tickDrawable));
				setthumbbmp_11 = new Tint().tintCall(scalebitmap, 100);
				((ImageView)findViewById(R.id.tvtint)).setImageBitmap(setthumbbmp_11);
				
			}if(effect==11){
				// Last branch. It ticks the Tint preview and rebuilds the first ten from
				// scalebitmap.
				tickDrawable=new BitmapDrawable(getResources(),tick);
				thumbDrawable=new BitmapDrawable(getResources(),setthumbbmp_11);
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
				((ImageView)findViewById(R.id.tvtint)).setImageDrawable(getTickedThumbnail(thumbDrawable, tickDrawable));
				
			}
				
				
			
		}
		/**
		 * Runs on the UI thread after the constructor has already updated the strip and before the
		 * filter starts.
		 */
		@Override
		protected void onPreExecute() {

			progress = new ProgressDialog(CroppedImage.this);
			progress.setMessage("Applying Effect..");
			progress.setIndeterminate(true);
			// Not cancelable, so the user cannot dismiss it with back while the full-size filter
			// is still being computed. It closes only in onPostExecute.
			progress.setCancelable(false);
			progress.show();
			
		}
		@Override
		protected Void doInBackground(Integer... effects) {
			// Only the first argument is read. Any extra values passed to execute are ignored.
			int effect=effects[0];
			if(effect==1){
				
				// Filters the full-size source on the worker thread and stores the result in the
				// shared bmOut, so a later slider release adjusts this effect.
				bmOut=new Brannan().CurveCall(bmpbase);
				// View changes must happen on the UI thread, and doInBackground runs on a worker,
				// so the display update is posted to the UI thread.
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							// Reads the field bmOut when the runnable runs, not the value it had
							// when posted. Whatever bmOut holds at that moment is what gets shown.
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}
			if(effect==2){
				
				bmOut=new Gotham().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}
			if(effect==3){
				
				
				bmOut=new Neshwille().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}
			if(effect==4){
				
				
				bmOut=new LordKelvin().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}
			if(effect==5){
				
				bmOut=new XDR().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}if(effect==6){
				
				
				// Effect 6 uses the Curve2 filter, the same one that fills the sixth preview.
				bmOut=new Curve2().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}if(effect==7){
				
				
				bmOut=new Hefe().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}if(effect==8){
				
				
				
				bmOut=new GoldRush().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}if(effect==9){
				
				
				
				// Same gray scale call as its preview, applied to the full-size source instead.
				bmOut=new GrayScale().GrayScaleCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}if(effect==10){
				
				bmOut=new Hollywood().CurveCall(bmpbase);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}if(effect==11){
				
				
				// Same fixed tint argument of 100 as the Tint preview, so the full image matches
				// its thumbnail.
				bmOut=new Tint().tintCall(bmpbase, 100);
				runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						
							cropimage.setImageBitmap(bmOut);
					}
				});
	
	
	
			}
			
			

			// An effect outside 1 to 11 leaves bmOut and the shown image unchanged and only shows and
			// dismisses the dialog.
			return null;
		}
		
		/**
		 * Runs on the UI thread after doInBackground returns and after its posted display update
		 * has been queued.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Closes the dialog opened in onPreExecute. Because the dialog cannot be canceled,
			// this is the only place it is dismissed.
			progress.dismiss();
		}
		
		
	}
	
	//set bubble up on image thumbnail
	public Drawable getTickedThumbnail(Drawable thumbnail, Drawable overlay) {
        // Layer order sets drawing order. The thumbnail is drawn first, and the overlay, the tick,
        // is drawn over it.
        Drawable[] layers = {thumbnail, overlay};
        // The order of the array sets the drawing order: index 0 is drawn first and index 1 on
        // top.
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // Both layers are stretched to the thumbnail size, so the tick covers the whole thumbnail
        // area at whatever size tick was decoded.
        layerDrawable.setBounds(0, 0, thumb_width, thumb_height);
        // Returns a new drawable each time. Callers put it into the chosen thumbnail view with
        // setImageDrawable instead of setImageBitmap.
        return layerDrawable;
    }
	/**
	 * Runs on the UI thread before and after an empty background step. It copies the shown bitmap
	 * into the static field bmp and then opens SaveNshare.
	 */
	public class SaveTask extends AsyncTask<Void, Integer, Void> {
		 private Uri imageuri;
		int check=0;
		String name;
		
		@Override
		protected void onPreExecute() {
			
			// The cast works because cropimage only ever receives images through setImageBitmap,
			// which wraps them in a BitmapDrawable. Whatever is on screen, including slider
			// adjustments, is what gets saved.
			bmp = ((BitmapDrawable) cropimage.getDrawable()).getBitmap();
			
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			
			// Does no work and returns at once, so onPostExecute follows right after the capture
			// in onPreExecute.
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
		}

		@Override
		protected void onPostExecute(Void result) {
			 
			// The intent carries no extras, so the bitmap is handed over only through the static
			// field bmp set in onPreExecute.
			Intent i=new Intent(CroppedImage.this, SaveNshare.class);
			// Starts the next screen without finishing this one, so back returns here with the
			// current image and slider positions.
			startActivity(i);
			
		}

	
	

	}
}
