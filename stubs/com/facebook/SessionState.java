/*
 * Plain stand-in for the Facebook sign-in service: the states a local session goes through.
 */
package com.facebook;

/**
 * Lacks the SDK's opening and closed states.
 */
public enum SessionState {
	CREATED, OPENED, OPENED_TOKEN_UPDATED
}
