/*
 * Robolectric tests of the save-and-share screen, which takes its image from the static
 * CroppedImage.bmp. Before each test that field is set to a 50 by 40 solid bitmap. The
 * MediaProvider stub is registered so the screen's media insert can be read back, and AsyncTask
 * work runs inline, so each click finishes before its results are checked. The rate-reminder test
 * opens the screen several times in one test, which shows that its count carries over from one
 * activity instance to the next.
 */
package com.valvobex.instartist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.android.providers.media.MediaProvider;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveNshareTest {

	@Before
	public void handImageOn() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		// Set before every test, because SaveNshare reads this static field and not an intent, and
		// a static field outlives a single test.
		CroppedImage.bmp = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
		CroppedImage.bmp.eraseColor(0xff336699);
	}

	private static SaveNshare open() {
		SaveNshare screen = Robolectric.buildActivity(SaveNshare.class).setup().get();
		// Idling runs the work posted during setup, including any rate dialog, before the test
		// looks at the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	private static AlertDialog latestDialog() {
		// This is null when no dialog has been shown in the current test, as Robolectric resets
		// its dialog shadows between tests.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static void press(int button) {
		// AlertDialog.getButton gives null when the dialog has no such button, so this needs the
		// latest dialog to offer it.
		latestDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Sends one touch at (5, 5) and reads the pixel at the top middle of the image shown
	 * afterwards, so a swapped pressed-state drawable shows up as a different colour.
	 */
	private static int touch(ImageView button, int action) {
		button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, 5, 0));
		Bitmap shown = ((BitmapDrawable) button.getDrawable()).getBitmap();
		return shown.getPixel(shown.getWidth() / 2, 2);
	}

	@Test
	public void saveWritesAJpegAndRegistersIt() {
		SaveNshare screen = open();
		assertNotNull(screen.findViewById(R.id.adView));
		screen.findViewById(R.id.btnsave).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// listFiles gives null when the folder is missing, so a save to any other place fails here
		// with a NullPointerException.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Instartist").listFiles();
		assertEquals(1, saved.length);
		// Each save is named Instartist followed by digits, with the .jpg extension.
		assertTrue(saved[0].getName().matches("Instartist\\d+\\.jpg"));
		Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(50, jpeg.getWidth());
		assertEquals(40, jpeg.getHeight());

		Cursor row = screen.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
		assertTrue(row.moveToFirst());
		// The stub returns the DATA value exactly as it was inserted, so the screen must register
		// the file's absolute path.
		assertEquals(saved[0].getAbsolutePath(), row.getString(row.getColumnIndex(MediaStore.Images.Media.DATA)));
		row.close();
	}

	@Test
	public void aSaveThatCannotWriteSaysSoAndSharesNothing() throws Exception {
		// A plain file named Instartist stands where the folder would go, so the screen cannot
		// create the folder and the save fails.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Instartist").createNewFile());
		SaveNshare screen = open();
		screen.findViewById(R.id.btnshare).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
		// Share saves first, and with that save failed, no chooser may start.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void buttonsShowTheirPressedStateWhileTouched() {
		SaveNshare screen = open();
		ImageView save = screen.findViewById(R.id.btnsave);
		ImageView share = screen.findViewById(R.id.btnshare);
		// A move with no earlier down leaves the button unpressed, which gives the resting pixel
		// to compare against.
		int plainSave = touch(save, MotionEvent.ACTION_MOVE);
		int plainShare = touch(share, MotionEvent.ACTION_MOVE);
		// Down must change the image, and up must restore exactly the resting pixel.
		assertFalse(plainSave == touch(save, MotionEvent.ACTION_DOWN));
		assertEquals(plainSave, touch(save, MotionEvent.ACTION_UP));
		assertFalse(plainShare == touch(share, MotionEvent.ACTION_DOWN));
		assertEquals(plainShare, touch(share, MotionEvent.ACTION_UP));
	}

	@Test
	public void shareSavesThenOffersTheSavedImage() {
		SaveNshare screen = open();
		screen.findViewById(R.id.btnshare).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The id is 1 because the stub numbers rows from 1 and this is the only insert into this
		// test's fresh provider.
		assertEquals("content://media/external/images/media/1", stream.toString());
		Cursor row = screen.getContentResolver().query(stream, null, null, null, null);
		assertTrue(row.moveToFirst());
		// A query on the returned Uri gives only that row, and its path must name an existing
		// file.
		assertTrue(new File(row.getString(row.getColumnIndex(MediaStore.Images.Media.DATA))).isFile());
		row.close();
	}

	@Test
	public void rateReminderComesEverySecondOpeningUntilLiked() {
		open();
		// At the first opening no reminder is shown.
		assertNull(latestDialog());
		SaveNshare second = open();
		assertEquals("Rate This App", shadowOf(latestDialog()).getTitle());
		press(DialogInterface.BUTTON_NEGATIVE);
		// The negative answer starts no activity.
		assertNull(shadowOf(second).getNextStartedActivity());

		AlertDialog later = latestDialog();
		open();
		// At the third opening no new dialog appears, so the latest dialog is still the one from
		// the second opening.
		assertEquals(later, latestDialog());
		SaveNshare fourth = open();
		// The fourth opening shows a new prompt, so the count went on after the negative answer.
		assertFalse(later == latestDialog());
		press(DialogInterface.BUTTON_POSITIVE);
		Intent market = shadowOf(fourth).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// The positive answer opens the app's store listing through a market: Uri built from the
		// package name.
		assertEquals("market://details?id=com.valvobex.instartist", market.getDataString());

		AlertDialog liked = latestDialog();
		open();
		open();
		// After the positive answer, neither the fifth nor the sixth opening prompts, even though
		// the sixth would be due by the every-second count.
		assertEquals(liked, latestDialog());
	}

	@Test
	public void backAsksBeforeLeaving() {
		SaveNshare screen = open();
		screen.onBackPressed();
		assertEquals("Really Exit?", shadowOf(latestDialog()).getTitle());
		press(DialogInterface.BUTTON_NEGATIVE);
		// The negative answer keeps the screen open; the positive answer below finishes it.
		assertFalse(screen.isFinishing());

		screen.onBackPressed();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(screen.isFinishing());
	}
}
