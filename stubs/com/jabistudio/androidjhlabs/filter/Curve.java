/*
 * Stand-in for the Android port of the JH Labs filters (com.jabistudio.androidjhlabs), which no
 * registry serves: com.jhlabs:filters' Curve, whose knots CurvesFilter reads.
 */
package com.jabistudio.androidjhlabs.filter;

public class Curve extends com.jhlabs.image.Curve {
}
