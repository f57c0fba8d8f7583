/*
 * Robolectric tests of the Facebook sharing screen against the Request stub. The stub records
 * photo posts in a static list that lasts for the whole JVM, so the tests compare counts before
 * and after rather than expecting an empty list. Buttons are found by their visible text, requests
 * run inline through the executor override, and the main looper is idled after opening and after
 * each tap.
 */
package com.valvobex.instartist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.facebook.Request;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareonfacebookTest {

	/**
	 * Any bytes will do here: the stub checks only that a source array is present, and the test
	 * compares the array byte for byte.
	 */
	private static final byte[] PICTURE = { (byte) 0xff, (byte) 0xd8, 1, 2, 3 };

	@Before
	public void runRequestsInPlace() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static Activity open(Intent intent) {
		Activity screen = Robolectric.buildActivity(Shareonfacebook.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	private static void tap(Activity screen, String word) {
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText matches without case and on substrings, so "Share" also finds "Don't
		// share". The equals check keeps only the exact label, and every match must be a Button or
		// the cast throws.
		screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (((Button) view).getText().toString().equals(word)) {
				view.performClick();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void shareAsksForPublishingThenPostsThePhotoWithItsCaption() {
		// The post list is static in the stub and may already hold posts from other tests, so only
		// its growth is checked.
		int before = Request.getPosts().size();
		Activity screen = open(new Intent().putExtra("picture", PICTURE));
		((EditText) screen.findViewById(R.id.txtCaption)).setText("At the lake");
		tap(screen, "Share");

		List<Request> posts = Request.getPosts();
		assertEquals(before + 1, posts.size());
		Request post = posts.get(before);
		assertEquals("me/photos", post.getGraphPath());
		Bundle parameters = post.getParameters();
		// The screen appends a fixed signature line after the caption, separated by a newline.
		assertEquals("At the lake\nEdited by Instartist http://www.facebook.com/ExamplePage", parameters.getString("message"));
		assertArrayEquals(PICTURE, parameters.getByteArray("source"));
		assertEquals(screen.getString(R.string.fb_posted), ShadowToast.getTextOfLatestToast());
		// The progress bar is hidden again once the post completes.
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.progressbar).getVisibility());
	}

	@Test
	public void aFailedPostIsToastedAndDontShareClosesWithoutPosting() {
		int before = Request.getPosts().size();
		Activity noPicture = open(new Intent());
		tap(noPicture, "Share");
		// With no picture extra, Share fails: the toast is "Facebook " followed by the fb_error
		// string, and the screen finishes.
		assertEquals("Facebook " + noPicture.getString(R.string.fb_error), ShadowToast.getTextOfLatestToast());
		assertTrue(noPicture.isFinishing());

		Activity declined = open(new Intent().putExtra("picture", PICTURE));
		tap(declined, "Don't share");
		assertTrue(declined.isFinishing());
		// Neither the failed share nor the declined one adds a post.
		assertEquals(before, Request.getPosts().size());
	}
}
