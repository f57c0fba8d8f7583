/*
 * Plain stand-in for the Facebook sign-in service (not the SDK): a session opens at once for one
 * local user, and publish permissions are granted as asked. The status callback runs on the main thread.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Session {

	private static Session activeSession;

	private final List<String> permissions = new ArrayList<String>();
	private final StatusCallback callback;
	private SessionState state = SessionState.CREATED;

	private Session(StatusCallback callback) {
		this.callback = callback;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		// The activity and allowLoginUI are ignored and the session opens at once, where the SDK
		// may show a login screen.
		activeSession = new Session(callback);
		activeSession.moveTo(SessionState.OPENED);
		return activeSession;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
	}

	public List<String> getPermissions() {
		return new ArrayList<String>(permissions);
	}

	/**
	 * Every permission asked for is granted at once without asking the user, unlike the SDK.
	 */
	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		for (String permission : request.permissions) {
			if (!permissions.contains(permission)) {
				permissions.add(permission);
			}
		}
		moveTo(SessionState.OPENED_TOKEN_UPDATED);
	}

	/** Nothing is signed in through another screen here, so no result is the session's. */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	private void moveTo(final SessionState newState) {
		state = newState;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.call(Session.this, newState, null);
			}
		});
	}

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class NewPermissionsRequest {
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}
	}
}
