/*
 * Robolectric tests of the editing screen. Each test opens CroppedImage on a 40 by 30 JPEG written
 * by MainActivityTest.jpeg. Each check compares the image view's bitmap exactly with the result
 * that the effect classes give for the same decoded photo, after thumbnail taps, slider releases
 * and the save hand-off. Background tasks run inline and the main looper is idled after clicks, so
 * every result is in place before pixels are compared.
 */
package com.valvobex.instartist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;
import com.veldenia.effects.Brannan;
import com.veldenia.effects.Contrast;
import com.veldenia.effects.CurveLayerTask;
import com.veldenia.effects.GrayScale;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CroppedImageTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private CroppedImage editor;
	private Bitmap photo;

	@Before
	public void openPhoto() throws Exception {
		// Runs AsyncTask work on the calling thread so that a filter has finished when the click
		// returns. It must be set before the activity is built.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		File file = MainActivityTest.jpeg(folder.newFile("photo.jpg"), 40, 30);
		// This is the reference decode that each expected image is computed from.
		photo = BitmapFactory.decodeFile(file.getPath());
		editor = Robolectric.buildActivity(CroppedImage.class, new Intent().putExtra("data", file.getPath()))
				.setup().get();
	}

	private Bitmap shown() {
		// The cast holds only while the cropedimage view shows a BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.cropedimage)).getDrawable()).getBitmap();
	}

	private static void assertPixels(Bitmap expected, Bitmap actual) {
		// Compares every ARGB value with no tolerance, so any change in an effect's output fails
		// these tests.
		assertArrayEquals(AndroidUtils.bitmapToIntArray(expected), AndroidUtils.bitmapToIntArray(actual));
	}

	/**
	 * thumbnail counts from 1, so tap(9) clicks THUMBNAILS[8], tvgray. Only the tapped thumbnail
	 * may then hold a LayerDrawable, the tick drawn over it.
	 */
	private void tap(int thumbnail) {
		editor.findViewById(MainActivityTest.THUMBNAILS[thumbnail - 1]).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// getLatestDialog gives null when no dialog was ever shown, so this line also requires the
		// click to have opened a dialog that has closed again.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		for (int n = 1; n <= 11; n++) {
			ImageView thumb = editor.findViewById(MainActivityTest.THUMBNAILS[n - 1]);
			assertEquals("tick on " + n, n == thumbnail, thumb.getDrawable() instanceof LayerDrawable);
		}
	}

	/**
	 * onStopTrackingTouch is called by hand because setProgress alone reports no release, and the
	 * release is what the editor is expected to redraw on.
	 */
	private void release(int slider, int progress) {
		SeekBar bar = editor.findViewById(slider);
		bar.setProgress(progress);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}


	@Test
	public void tappingAThumbnailFiltersThePhotoAndMovesTheTick() {
		tap(1);
		// Each filter is applied to the original photo, so a second tap replaces the first filter
		// rather than stacking on it.
		assertPixels(new Brannan().CurveCall(photo), shown());
		tap(9);
		assertPixels(new GrayScale().GrayScaleCall(photo), shown());
	}

	@Test
	public void releasingASliderRedrawsFromBothSliders() {
		release(R.id.contrastpercent, 150);
		Bitmap contrasted = new Contrast().ContrastCall(photo, 150);
		// The expected overlay uses alpha 255, so the effects slider must start at full strength.
		assertPixels(new CurveLayerTask().OverlayCall(photo, null, contrasted.copy(contrasted.getConfig(), false), 255), shown());
		release(R.id.effectspercent, 0);
		// Effects at 0 shows the plain photo, while contrast stays at 150 and returns at the next
		// release.
		assertPixels(photo, shown());
		release(R.id.effectspercent, 128);
		assertPixels(new CurveLayerTask().OverlayCall(photo, null, contrasted, 128), shown());
	}

	@Test
	public void backLeavesAndSaveHandsTheShownImageOn() {
		tap(2);
		editor.findViewById(R.id.save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(editor).getNextStartedActivity();
		assertEquals(SaveNshare.class.getName(), next.getComponent().getClassName());
		// The shown bitmap is handed on through the static CroppedImage.bmp, not through the
		// intent, and SaveNshare shows that same object.
		assertSame(shown(), CroppedImage.bmp);
		ImageView saved = Robolectric.buildActivity(SaveNshare.class, next).setup().get().findViewById(R.id.savedimage);
		assertSame(shown(), ((BitmapDrawable) saved.getDrawable()).getBitmap());
		// A positive height shows that the view was laid out with the image during setup.
		assertTrue(saved.getHeight() > 0);

		// Back finishes the editor at once, with no confirmation dialog.
		editor.onBackPressed();
		assertTrue(editor.isFinishing());
	}
}
