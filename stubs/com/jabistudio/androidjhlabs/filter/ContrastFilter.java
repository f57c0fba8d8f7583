/*
 * Stand-in for the Android port of the JH Labs filters (com.jabistudio.androidjhlabs), which no
 * registry serves: com.jhlabs:filters' ContrastFilter, run over an array of ARGB pixels.
 */
package com.jabistudio.androidjhlabs.filter;

public class ContrastFilter extends com.jhlabs.image.ContrastFilter {

	public int[] filter(int[] pixels, int width, int height) {
		return Pixels.filter(this, pixels, width, height);
	}
}
