/*
 * Plain stand-in for the old Facebook client object, which the app declares and never uses.
 */
package com.facebook.android;

/**
 * Empty, unlike the SDK's class.
 */
public class Facebook {
}
