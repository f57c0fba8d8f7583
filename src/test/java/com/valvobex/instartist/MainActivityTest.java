/*
 * Robolectric tests of the launcher that answer its pick request by hand through
 * ShadowActivity.receiveResult. A real JPEG must reach CroppedImage as a decodable copy, while a
 * cancel or a non-image file must start nothing and still finish the launcher. The class also
 * holds the thumbnail id table and the JPEG writer that CroppedImageTest reuses.
 */
package com.valvobex.instartist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Order matters: CroppedImageTest.tap(n) clicks entry n - 1 and expects Brannan at 1 and
	 * GrayScale at 9.
	 */
	static final int[] THUMBNAILS = { R.id.tvabbie, R.id.tvabril, R.id.tvanika, R.id.tvcalie, R.id.tvdana,
			R.id.tvelena, R.id.tvelize, R.id.tvgold, R.id.tvgray, R.id.tvsona, R.id.tvtint };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Writes a JPEG photo of the given size and returns its path. */
	static File jpeg(File file, int width, int height) throws Exception {
		// A flat colour is enough, because the tests check the size after the round trip, and
		// CroppedImageTest decodes the same file for its expectations.
		Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.rgb(200, 120, 60));
		FileOutputStream out = new FileOutputStream(file);
		photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
		out.close();
		return file;
	}

	private static ShadowActivity answerPick(Activity launcher, int result, Uri photo) {
		ShadowActivity shadow = shadowOf(launcher);
		// This also proves that the launcher started its pick during setup. The started intent is
		// consumed here, so the caller's next call sees only what the launcher starts afterwards.
		Intent pick = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		// A null photo answers with no data intent at all, the case that MainActivity's data !=
		// null check covers.
		shadow.receiveResult(pick, result, photo == null ? null : new Intent().setData(photo));
		return shadow;
	}

	@Test
	public void pickedPhotoOpensInTheEditingScreenWithItsThumbnails() throws Exception {
		Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		Uri photo = Uri.fromFile(jpeg(folder.newFile("photo.jpg"), 40, 30));
		Intent open = answerPick(launcher, Activity.RESULT_OK, photo).getNextStartedActivity();

		assertEquals(CroppedImage.class.getName(), open.getComponent().getClassName());
		// The extra holds a file path, not a Uri, and decoding it back at 40 by 30 shows that the
		// copy is complete.
		Bitmap copy = BitmapFactory.decodeFile(open.getStringExtra("data"));
		assertEquals(40, copy.getWidth());
		assertEquals(30, copy.getHeight());
		assertTrue(launcher.isFinishing());

		Activity editor = Robolectric.buildActivity(CroppedImage.class, open).setup().get();
		for (int id : THUMBNAILS) {
			// Every id must resolve to an ImageView in the editor's layout whose drawable reports
			// an intrinsic width of 72.
			assertEquals(72, ((ImageView) editor.findViewById(id)).getDrawable().getIntrinsicWidth());
		}
	}

	@Test
	public void cancelledOrUnreadablePickEndsTheLauncher() throws Exception {
		Activity cancelled = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(answerPick(cancelled, Activity.RESULT_CANCELED, null).getNextStartedActivity());
		assertTrue(cancelled.isFinishing());

		Activity unreadable = Robolectric.buildActivity(MainActivity.class).setup().get();
		// An empty text file opens without error but fails the bounds decode, so it reaches the
		// toast through the not-an-image check rather than through a read error.
		Uri notAPhoto = Uri.fromFile(folder.newFile("notes.txt"));
		assertNull(answerPick(unreadable, Activity.RESULT_OK, notAPhoto).getNextStartedActivity());
		assertEquals("The photo could not be read", ShadowToast.getTextOfLatestToast());
		assertTrue(unreadable.isFinishing());
	}
}
