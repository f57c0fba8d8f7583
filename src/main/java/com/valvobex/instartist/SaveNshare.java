/*
 * Shows the cropped bitmap under a banner ad and lets the user save it as a JPEG, or save it and
 * share it. SaveTask writes the file, registers it with MediaStore and stores the content Uri in
 * savedImageUri. ShareTask reads that field to build its send intent, and InstagramTask reads the
 * same field. rate() runs on each creation and counts visits in shared preferences to decide when
 * to show a rating prompt. Back presses go through a confirmation dialog first.
 */
package com.valvobex.instartist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveNshare extends Activity {

	/**
	 * Holds the same reference as CroppedImage.bmp; SaveTask compresses this bitmap directly.
	 */
	Bitmap bmp;
	/**
	 * Written by SaveTask on a worker thread and read by ShareTask and InstagramTask; null until a
	 * save succeeds, and reset to null when one fails.
	 */
	Uri savedImageUri;
	ImageView share, save;
	SharedPreferences rateReminderPrefs, rateDonePrefs;
	Editor rateReminderEditor,rateDoneEditor;
	 private String imagepath;
	 /**
	  * Starts at 0 for each new instance and rate() raises it to 1, so it only seeds the stored
	  * counter when that counter is 0.
	  */
	 private int ratecheck=0;
	public static byte[] data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_save_nshare);
		share = findViewById(R.id.btnshare);
		save = findViewById(R.id.btnsave);
		 //-------advertisment-----------------
		ViewGroup view = findViewById(R.id.adView);
		// The banner is built in code and added to the adView container, so the layout only has to
		// provide an empty ViewGroup.
		AdView adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.SMART_BANNER);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		view.addView(adView);
		rate();
		//-----------------------------------------
		
				

		ImageView myImage = findViewById(R.id.savedimage);
		// Read once from CroppedImage's static field at creation; later changes to that field do
		// not reach this activity.
		bmp = CroppedImage.bmp;
		myImage.setImageBitmap(bmp);
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both tasks start at once. ShareTask sends whatever savedImageUri holds when it
				// runs, and only SaveTask assigns savedImageUri: the registered file's Uri, or null
				// on failure.
				new SaveTask().execute();
				new ShareTask().execute();
			}
		});
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new SaveTask().execute();
			}
		});
		// Swaps to the pressed drawable on ACTION_DOWN and back on ACTION_UP; returning false
		// leaves the event unconsumed, so the click listener still fires.
		save.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN)
					save.setImageResource(R.drawable.save_touch);

				if (event.getAction() == MotionEvent.ACTION_UP)
					save.setImageResource(R.drawable.save);

				return false;
			}

		});
		share.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					share.setImageResource(R.drawable.share_touch);

				if (event.getAction() == MotionEvent.ACTION_UP)
					share.setImageResource(R.drawable.share);

				return false;
			}

		});

	}

	/**
	 * Sends savedImageUri through an ACTION_SEND chooser with a fixed subject and text, behind a
	 * spinner the user cannot cancel.
	 */
	private class ShareTask extends AsyncTask<Void, Integer, Void> {
		ProgressDialog progress;

		@Override
		protected void onPreExecute() {
			progress = new ProgressDialog(SaveNshare.this);
			progress.setIndeterminate(true);
			progress.setIndeterminateDrawable(getResources().getDrawable(
					R.drawable.my_progress_indeterminate));
			progress.setCancelable(false);
			progress.setMessage("Sharing Options.......");
			progress.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("image/*");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Instartist");
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Your text here");
			emailIntent.putExtra(Intent.EXTRA_STREAM, savedImageUri);
			// A failed save leaves no image to send.
			if (savedImageUri != null)
				startActivity(Intent.createChooser(emailIntent, "Send email..."));
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {

		}

		@Override
		protected void onPostExecute(Void result) {
			progress.dismiss();

		}
	}

	// Shares the saved image directly with the Instagram app
	private class InstagramTask extends AsyncTask<Void, Integer, Void> {
		ProgressDialog progress;

		@Override
		protected void onPreExecute() {
			progress = new ProgressDialog(SaveNshare.this);
			progress.setIndeterminate(true);
			progress.setIndeterminateDrawable(getResources().getDrawable(
					R.drawable.my_progress_indeterminate));
			progress.setCancelable(false);
			progress.setMessage("Sharing Options.......");
			progress.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("image/*");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Tattoo");
			emailIntent.setPackage("com.instagram.android");
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Your text here");
			emailIntent.putExtra(Intent.EXTRA_STREAM, savedImageUri);
			// setPackage limits the chooser's targets to that single package.
			startActivity(Intent.createChooser(emailIntent, "Your Awesome Pic..."));
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {

		}

		@Override
		protected void onPostExecute(Void result) {
			progress.dismiss();

		}
	}

	/**
	 * Writes bmp as a JPEG under /Instartist on external storage and registers it with MediaStore.
	 * savedImageUri is set only on this path.
	 */
	public class SaveTask extends AsyncTask<Void, Integer, Void> {
		/**
		 * Set to 1 as soon as compress returns, before the flush.
		 */
		int check = 0;
		/**
		 * Holds this task's own insert result; onPostExecute tests it rather than the shared
		 * field, so the toast reflects this save alone.
		 */
		private Uri imageuri;
		ProgressDialog progress;
		String name;

		@Override
		protected void onPreExecute() {
			progress = new ProgressDialog(SaveNshare.this);
			progress.setIndeterminate(true);
			progress.setIndeterminateDrawable(getResources().getDrawable(
					R.drawable.my_progress_indeterminate));
			progress.setCancelable(false);
			progress.setMessage("Saving image...");
			progress.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				float w = bmp.getWidth();
				 Log.e("inside background execute",":method1");
				float layoutwidth;
				float layoutheight;
				int stickerw = 0;
				int stickerh = 0;

				// Worked example: w = 600 takes the else branch, giving layoutwidth 600 + 160 - 1
				// = 759, layoutheight 479 and stickerw -80. w = 400 gives layoutwidth 480,
				// layoutheight 480 and stickerw 80. stickerh ends at 0 on both branches.
				stickerh = 480;
				layoutheight = 480;
				if (w <= 480) {
					layoutwidth = 480;
					stickerw = (640 - 480) / 2;
					stickerh = 0;
					layoutheight = 480;
				} else {
					 
					layoutwidth = w + 160;
					stickerw = -160 / 2;
					stickerh = 0;
					layoutwidth = layoutwidth - 1;
					layoutheight = layoutheight - 1;
				}

				// saving bitmap to storage start here....
				String dirPath = Environment.getExternalStorageDirectory()
						.toString();
				File filedir = new File(dirPath + "/Instartist");
				// mkdirs returns false when the folder already exists, and its result is not
				// checked; a folder that cannot be made shows up as FileNotFoundException when the
				// stream opens.
				filedir.mkdirs();
   
				// The millisecond clock keeps file names apart across saves: the name is
				// Instartist followed by that count.
				name = "Instartist" + String.valueOf(System.currentTimeMillis());
				File filename = new File(dirPath + "/Instartist/" + name
						+ ".jpg");
				try {
					FileOutputStream out = new FileOutputStream(filename);
					try {
						bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
						check = 1;
						out.flush();
					} finally {
						// Runs even if compress throws. An IOException from flush or close reaches
						// the outer catch, which leaves imageuri null.
						out.close();
					}

					ContentValues values = new ContentValues();

					values.put(MediaStore.Images.Media.DATA,
							filename.getAbsolutePath());
					// Inserting only the DATA column registers the existing file, and the returned
					// content Uri is what ShareTask sends. If the file cannot be written, both Uris
					// are null.
					savedImageUri = imageuri = getContentResolver().insert(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							values);
					
				} catch (FileNotFoundException e) {
					// The file could not be opened, so nothing is inserted and onPostExecute shows
					// the failure toast.
					savedImageUri = null;
				}

			}
			catch (IOException ex) {
				savedImageUri = null;
			}

			return null;

		}

		@Override
		protected void onProgressUpdate(Integer... progress) {

		}

		@Override
		protected void onPostExecute(Void result) {
			Log.e("inside post execute",":method");
			progress.dismiss();
			// imageuri is non-null only after the MediaStore insert returns a Uri. Any exception,
			// or a null insert result, leads to this toast.
			if (imageuri == null)
				Toast.makeText(SaveNshare.this, "Image not saved", Toast.LENGTH_SHORT).show();

		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed runs only from the Yes button; No just closes the dialog.
		new AlertDialog.Builder(this).setTitle("Really Exit?")
				.setMessage("Are you sure you want to exit?")
				.setPositiveButton(android.R.string.yes,new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								SaveNshare.super.onBackPressed();
							}
						}).setNegativeButton(android.R.string.no, null).create()
				.show();
	}
	
	
	/**
	 * Worked example: first visit, the stored count is 0, so it becomes 1 and no dialog shows.
	 * Second visit, 1 becomes 2, so the dialog shows and the prefs are cleared. The next visit
	 * starts from 0 again, so the prompt recurs every second creation until "I Like It" stores
	 * ratechecktrue.
	 */
	private void rate() {
		// ratedone holds only the flag that stops all prompting once set.
		rateDonePrefs=getSharedPreferences("ratedone", Context.MODE_WORLD_READABLE);
		rateDoneEditor=rateDonePrefs.edit();
		boolean doNothing=rateDonePrefs.getBoolean("ratechecktrue", false);
		if(!doNothing){
		ratecheck++;
		rateReminderPrefs = getSharedPreferences("ratereminder",
				Context.MODE_WORLD_READABLE);
		
		 if(rateReminderPrefs.getInt("ratecheckpref", 0)==0){
			 rateReminderEditor = rateReminderPrefs.edit();
				rateReminderEditor.putInt("ratecheckpref", ratecheck);
				rateReminderEditor.commit();
		 }
		 else{
			 rateReminderEditor = rateReminderPrefs.edit();
				rateReminderEditor.putInt("ratecheckpref", rateReminderPrefs.getInt("ratecheckpref", 0)+1);
				rateReminderEditor.commit(); 
			 }
	
		

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				this);

		// set title
		alertDialogBuilder.setTitle("Rate This App");
		alertDialogBuilder.setIcon(R.drawable.ic_launcher)
		// set dialog message
				.setMessage("How Do You Like This App?").setCancelable(false)
				.setPositiveButton("I Like It", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id="+ "com.valvobex.instartist")));
						// The flag is committed after the store intent starts. "Later" only
						// cancels the dialog, so counting goes on.
						SaveNshare.this.rateDoneEditor.putBoolean("ratechecktrue", true);
						SaveNshare.this.rateDoneEditor.commit();
					}
				  })
				.setNegativeButton("Later", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						
						dialog.cancel();
					
					}
				});
		 if(rateReminderPrefs.getInt("ratecheckpref", 0)==2){
		alertDialogBuilder.show();
		// clear() removes every key in ratereminder, so the counter reads as its default 0 next
		// time.
		rateReminderEditor.clear();
		rateReminderEditor.commit(); }
		}
	}
}
