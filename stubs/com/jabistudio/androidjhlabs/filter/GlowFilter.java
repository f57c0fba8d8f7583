/*
 * Stand-in for the Android port of the JH Labs filters (com.jabistudio.androidjhlabs), which no
 * registry serves: com.jhlabs:filters' GlowFilter, run over an array of ARGB pixels.
 */
package com.jabistudio.androidjhlabs.filter;

public class GlowFilter extends com.jhlabs.image.GlowFilter {

	public int[] filter(int[] pixels, int width, int height) {
		return Pixels.filter(this, pixels, width, height);
	}
}
