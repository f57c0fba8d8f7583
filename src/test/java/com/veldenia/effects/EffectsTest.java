/*
 * Robolectric checks of the veldenia effect classes on small solid-colour bitmaps. For some curve
 * presets the test expects known output colours; for the rest it only requires that a mid tone
 * changes while the size and ARGB_8888 stay. Per-pixel filters, hue rotation, two-image blends
 * with app drawables and the fit of BitmapUtils.resizeBitmap are covered the same way. assertColor
 * compares channel by channel within a tolerance, so small rounding differences pass.
 */
package com.veldenia.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.valvobex.instartist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

	private static Bitmap filled(int color, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	private static void assertColor(int expected, int actual, int tolerance) {
		// Shift 24 checks alpha, 16 red, 8 green and 0 blue, each masked to one byte.
		int[] shifts = { 24, 16, 8, 0 };
		for (int shift : shifts) {
			int e = (expected >>> shift) & 0xff;
			int a = (actual >>> shift) & 0xff;
			assertTrue(String.format("expected %08x, was %08x", expected, actual), Math.abs(e - a) <= tolerance);
		}
	}

	@Test
	public void curvePresetsMapKnownTones() {
		// Brannan lifts black to about (51, 0, 48), within 2 per channel.
		assertColor(Color.rgb(51, 0, 48), new Brannan().CurveCall(filled(Color.BLACK, 4, 4)).getPixel(1, 1), 2);

		// GoldRush's red curve alone takes 107 to about 173; its second, master pass lifts that further.
		int gold = new GoldRush().CurveCall(filled(Color.rgb(107, 107, 107), 4, 4)).getPixel(1, 1);
		assertTrue("red " + Color.red(gold), Color.red(gold) > 190);

		// Each channel sits at a different level, so a curve that moves any one of the three
		// changes the pixel.
		Bitmap gray = filled(Color.rgb(64, 128, 192), 4, 4);
		Bitmap[] presets = { new ABC().CurveCall(gray), new Burn().CurveCall(gray), new Curve1().CurveCall(gray),
				new Curve2().CurveCall(gray), new Curve3().CurveCall(gray), new Curve4().CurveCall(gray),
				new Curve5().CurveCall(gray), new Curve6().CurveCall(gray), new Curve7().CurveCall(gray),
				new Curve8().CurveCall(gray), new Curve9().CurveCall(gray), new Curve10().CurveCall(gray),
				new Curve11().CurveCall(gray), new Gotham().CurveCall(gray), new GreenHouse().CurveCall(gray),
				new Hefe().CurveCall(gray), new Hollywood().CurveCall(gray), new LordKelvin().CurveCall(gray),
				new Neshwille().CurveCall(gray), new XDR().CurveCall(gray) };
		for (Bitmap out : presets) {
			assertEquals(Bitmap.Config.ARGB_8888, out.getConfig());
			assertEquals(4, out.getWidth());
			// This checks only that the pixel changed, not by how much.
			assertNotEquals(gray.getPixel(1, 1), out.getPixel(1, 1));
		}
	}

	@Test
	public void pointFiltersChangeEachPixel() {
		Bitmap src = filled(Color.rgb(30, 120, 200), 3, 2);
		// Contrast 100 leaves the pixel within 1 per channel, so 100 is the neutral setting.
		assertColor(src.getPixel(2, 1), new Contrast().ContrastCall(src, 100).getPixel(2, 1), 1);
		// Brightness 150 must raise red from 30 to more than 40.
		assertTrue(Color.red(new Brightness().BrightnessCall(src, 150).getPixel(0, 0)) > 40);

		int gray = new GrayScale().GrayScaleCall(src).getPixel(0, 0);
		assertEquals(Color.red(gray), Color.green(gray));
		assertEquals(Color.green(gray), Color.blue(gray));

		// Invert gives 255 minus each colour channel and keeps alpha: 255 - 30 = 225, 255 - 120 =
		// 135, 255 - 200 = 55.
		assertColor(Color.rgb(225, 135, 55), new Invert().InvertCall(src).getPixel(1, 1), 0);
	}

	@Test
	public void tintTurnsHueAndKeepsAlpha() {
		int tinted = new Tint().tintCall(filled(Color.argb(128, 255, 0, 0), 2, 2), 120).getPixel(0, 0);
		// Red's hue of 0 plus 120 gives green, and alpha 128 must come through within 2.
		assertColor(Color.argb(128, 0, 255, 0), tinted, 2);
	}

	@Test
	public void layerAndBlendsCombineTwoImages() {
		Bitmap red = filled(Color.RED, 6, 4);
		Bitmap blue = filled(Color.BLUE, 3, 2);
		CurveLayerTask task = new CurveLayerTask();
		// Alpha 0 shows only the base and alpha 255 only the layer, even at (5, 3), which lies
		// outside the 3 by 2 blue bitmap, so the layer is stretched to the base's size.
		assertEquals(Color.RED, task.OverlayCall(red, null, blue.copy(blue.getConfig(), true), 0).getPixel(5, 3));
		assertEquals(Color.BLUE, task.OverlayCall(red, null, blue.copy(blue.getConfig(), true), 255).getPixel(5, 3));

		Resources res = RuntimeEnvironment.getApplication().getResources();
		Bitmap photo = filled(Color.rgb(128, 64, 32), 8, 8);
		// blank is white, which leaves a multiplied photo as it was.
		assertColor(photo.getPixel(4, 4), new MultiplyEffect().OverlayCall(photo, res, R.drawable.blank).getPixel(4, 4), 1);
		// A black photo screened over the launcher icon leaves the icon's colour.
		Bitmap screened = new OverlayEffects().OverlayCall(filled(Color.BLACK, 8, 8), res, R.drawable.ic_launcher);
		// With the photo black, this value comes only from the middle of ic_launcher, so changing
		// that icon changes the expected colour.
		assertColor(Color.rgb(0x3F, 0x51, 0xB5), screened.getPixel(4, 4), 2);
	}

	@Test
	public void resizeBitmapFitsTheBounds() {
		Bitmap big = Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888);
		Bitmap fitted = BitmapUtils.resizeBitmap(big, 1024, 1024);
		// 4000 by 3000 scaled by 1024 / 4000 gives 1024 by 768.
		assertEquals(1024, fitted.getWidth());
		assertEquals(768, fitted.getHeight());
		Bitmap tall = BitmapUtils.resizeBitmap(Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888), 200, 200);
		// A 300 by 600 image in a 200 by 200 box is limited by its height, a factor of 1/3, which
		// gives 100 by 200.
		assertEquals(100, tall.getWidth());
		assertEquals(200, tall.getHeight());
		Bitmap narrow = BitmapUtils.resizeBitmap(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888), 200, 1000);
		// A 300 by 400 image in a 200 by 1000 box is limited by its width: 400 * 200 / 300 =
		// 266.67, and the height comes out as 266.
		assertEquals(200, narrow.getWidth());
		assertEquals(266, narrow.getHeight());
		// A bitmap already within the bounds comes back as the same object, not as a copy.
		assertSame(fitted, BitmapUtils.resizeBitmap(fitted, 1024, 1024));
	}
}
