/*
 * Drives the real launcher, then builds whichever activity it started, found by the class name in
 * the started intent. It idles the main looper and draws the window's decor view into a bitmap. If
 * no activity was started, the launcher itself is drawn, and the printed line names the class that
 * was drawn.
 */
package com.valvobex.instartist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.android.providers.media.MediaProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app's start under Robolectric, its host here: mvn -q test -Dtest=RunApp -Dimage=photo.jpg.
 * It starts the launcher, answers its photo pick with the given file, lets the work finish and
 * writes a PNG of the screen that opens to target/screen.png, on a screen wide enough for the
 * whole effect strip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp")
public class RunApp {

	@Test
	public void run() throws Exception {
		// Registers the media stub under the "media" authority before any activity starts, so that
		// any insert into the media store during the run is accepted.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(launcher);
		Intent pick = shadow.getNextStartedActivity();
		// getAbsoluteFile resolves a relative -Dimage path against the working directory. Without
		// the property, new File(null) throws a NullPointerException and the run fails.
		Uri photo = Uri.fromFile(new File(System.getProperty("image")).getAbsoluteFile());
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		Intent next = shadow.getNextStartedActivity();
		Activity screen = launcher;
		// next is null when the launcher showed its toast instead of opening the editor.
		if (next != null) {
			screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
		}
		// Idling lets posted work and layout finish, so the picture shows the settled screen.
		shadowOf(Looper.getMainLooper()).idle();

		View decor = screen.getWindow().getDecorView();
		// A decor view that was never laid out has a size of 0, which createBitmap rejects with an
		// IllegalArgumentException.
		Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(shot));
		// FileOutputStream needs the target folder to exist already, as it does after a Maven
		// build.
		File png = new File("target/screen.png").getAbsoluteFile();
		OutputStream out = new FileOutputStream(png);
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println(png + " " + screen.getClass().getName());
	}
}
