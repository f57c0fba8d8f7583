/*
 * Stand-in for the Android port of the JH Labs filters (com.jabistudio.androidjhlabs), which no
 * registry serves: runs a com.jhlabs:filters image operation over an array of ARGB pixels.
 */
package com.jabistudio.androidjhlabs.filter;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

final class Pixels {

	private Pixels() {
	}

	static int[] filter(BufferedImageOp op, int[] pixels, int width, int height) {
		BufferedImage src = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		src.setRGB(0, 0, width, height, pixels, 0, width);
		return op.filter(src, null).getRGB(0, 0, width, height, null, 0, width);
	}
}
