/*
 * Posts image bytes passed in the launching intent to the user's Facebook photos, using a caption
 * typed in the dialog. onCreate logs signature hashes, reads the intent extras and opens the
 * active session. share() takes the caption and calls publishStory, which either requests missing
 * publish permissions or sends a POST to the photos edge. After a permission request, the session
 * callback sees OPENED_TOKEN_UPDATED with pendingPublishReauthorization set and publishes then, so
 * that flag links the two calls. onActivityResult passes the login and permission screens' results
 * to the session.
 */
package com.valvobex.instartist;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.android.Facebook;
import com.facebook.model.GraphUser;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class Shareonfacebook extends Activity {

	private static final String PENDING_PUBLISH_KEY = "pendingPublishReauthorization";

	/**
	 * Every name here must be granted before publishStory or publishStoryPage will post.
	 */
	private static final List<String> PERMISSIONS = Arrays.asList(
			"publish_actions", "manage_pages", "publish_stream");
	ProgressBar progress;
	/**
	 * Set just before a permission request and cleared when the updated token arrives, so one
	 * request leads to one post.
	 */
	private boolean pendingPublishReauthorization = false;
	private String messageToPost;
	private EditText photoCaption;
	private Facebook facebook;
	Button share_button;
	byte[] data;
	String toastmessage = "";
	Button dont;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.facebook_dialog);
		
		
	//-----------------------generating hash key facebook for development------------
	    try {
            // For each signing signature of the named package, logs the Base64 of its SHA digest.
            // Any failure is only logged, and onCreate carries on.
            PackageInfo info = getPackageManager().getPackageInfo(
                   "com.example.image_editor", // replace with your unique package name
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.e("hash key", keyHash);
            }
        } catch (NameNotFoundException e1) {
            Log.e("name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.i("Test", "JSON error " + e.getMessage());
        }
		//---------------------------------------------------------------
		photoCaption = findViewById(R.id.txtCaption);
		progress = findViewById(R.id.progressbar);
		String message = getIntent().getStringExtra("facebookMessage");
		// getByteArrayExtra gives null when the extra is absent; whatever it returns becomes the
		// "source" parameter of the POST.
		data = getIntent().getByteArrayExtra("picture");
		if (message == null) {
			message = "Test wall post";
		}
		// share() overwrites messageToPost with the caption text before calling publishStory.
		messageToPost = message;
		// Passing true allows the login screen when no session is cached; the callback runs on
		// each later state change.
		Session.openActiveSession(this, true,new Session.StatusCallback() {

					@Override
					public void call(Session session, SessionState state,
							Exception exception) {
						// The session comes back with the publish permissions that share() asked for.
						if (state == SessionState.OPENED_TOKEN_UPDATED && pendingPublishReauthorization) {
							pendingPublishReauthorization = false;
							publishStory("me");
						}
						// A me request checks the opened session; a null user means failure, so it
						// toasts and closes the activity.
						if (session.isOpened()) {
							Request.executeMeRequestAsync(session,
									new Request.GraphUserCallback() {

										@Override
										public void onCompleted(
												GraphUser user,
												Response response) {
											if (user == null) {
												Log.d("Response",response + "");
												Toast.makeText(getApplicationContext(), "Facebook " + getString(R.string.fb_error), Toast.LENGTH_SHORT).show();
												Shareonfacebook.this.finish();
											}
										}
									});
						}
					}
				});

	}

	public void doNotShare(View v) {

		finish();
	}

	public void share(View v) {
		share_button = (Button) v;
		// Disabled on the first tap so one dialog sends one post; nothing in this class enables it
		// again.
		v.setEnabled(false);
		try {
			progress.setVisibility(ProgressBar.VISIBLE);
			messageToPost = photoCaption.getText().toString();
			publishStory("me");
		} catch (Exception e) {
			Log.i("Test", "JSON error " + e.getMessage());
			Toast.makeText(getApplicationContext(), "Facebook " + getString(R.string.fb_error), Toast.LENGTH_LONG).show();
			finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The Facebook login and permission screens return here, and the session gets their
		// results only through this call.
		Session.getActiveSession().onActivityResult(this, requestCode,
				resultCode, data);
	}

	/**
	 * Posts to userId + "/photos", e.g. "me/photos". The message gets the edited-by line and page
	 * link appended.
	 */
	private void publishStory(String userId) {
		try {
			Session session = Session.getActiveSession();
			// With no active session nothing is posted and the progress bar stays visible.
			if (session != null) {
				List granted = session.getPermissions();

				// Worked example: granted [publish_actions, publish_stream] lacks manage_pages, so
				// isSubsetOf returns false and a permission request is made instead of a post.
				if (!isSubsetOf(PERMISSIONS, granted)) {
					pendingPublishReauthorization = true;
					Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(
							this, PERMISSIONS);
					session.requestNewPublishPermissions(newPermissionsRequest);
				} else {
					Bundle bundle = new Bundle();
					// The posted text is the caption, a newline, the fb_editedby string, then the
					// page link.
					bundle.putString("message", messageToPost + "\n"
							+ getString(R.string.fb_editedby)
							+ "http://www.facebook.com/ExamplePage");
					bundle.putByteArray("source", data);
					new RequestAsyncTask(
							new Request(session, userId + "/photos", bundle,
									HttpMethod.POST,
									new Request.Callback() {

										public void onCompleted(
												Response response) {
											try {
												// a failed request has no graph object
												JSONObject jsonobject = response
														.getGraphObject()
														.getInnerJSONObject();
												// getString throws when the result has no id, so a
												// missing id also goes to the failure branch and
												// closes the activity.
												jsonobject.getString("id");
											} catch (Exception e) {
												Log.i("Test", "JSON error " + e.getMessage());
												Toast.makeText(getApplicationContext(), "Facebook " + getString(R.string.fb_error), Toast.LENGTH_SHORT).show();
												Shareonfacebook.this.finish();
												return;
											}
											FacebookRequestError error = response.getError();
											if (error != null) {
												Toast.makeText(getApplicationContext(), error.getErrorMessage(),Toast.LENGTH_SHORT).show();
											} else {
												// On success the activity stays open with the
												// progress bar hidden; publishStoryPage closes it
												// instead.
												Shareonfacebook.this.progress.setVisibility(ProgressBar.INVISIBLE);
												Shareonfacebook.this.toastmessage =getString(R.string.fb_posted);
												Toast.makeText(getApplicationContext(), toastmessage, Toast.LENGTH_SHORT).show();
											}
										}

									})).execute();
				}
			}
		} catch (Exception e) {
			Log.i("Test", "JSON error " + e.getMessage());
			Toast.makeText(getApplicationContext(), "Facebook " + getString(R.string.fb_error), Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	/**
	 * Returns true for an empty subset. It calls contains on the superset for each element, so
	 * order and duplicates make no difference.
	 */
	private boolean isSubsetOf(Collection subset, Collection superset) {
		Iterator iterator = subset.iterator();
		while (iterator.hasNext())
			if (!superset.contains(iterator.next())) {
				return false;
			}
		return true;
	}

	/**
	 * Same permission check and POST as publishStory, but it posts the caption alone and closes
	 * the activity after both an error and a success.
	 */
	private void publishStoryPage(String userId) {
		try {
			Session session = Session.getActiveSession();
			if (session != null) {
				List granted = session.getPermissions();

				if (!isSubsetOf(PERMISSIONS, granted)) {
					pendingPublishReauthorization = true;
					Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(
							this, PERMISSIONS);
					session.requestNewPublishPermissions(newPermissionsRequest);
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("message", messageToPost);
					bundle.putByteArray("source", data);
					new RequestAsyncTask(
							new Request(session, userId + "/photos", bundle,
									HttpMethod.POST,
									new Request.Callback() {

										public void onCompleted(
												Response response) {
											try {
												// a failed request has no graph object
												JSONObject jsonobject = response
														.getGraphObject()
														.getInnerJSONObject();
												jsonobject.getString("id");
											} catch (Exception e) {
												Log.i("Test", "JSON error " + e.getMessage());
												Toast.makeText(getApplicationContext(), "Facebook " + getString(R.string.fb_error), Toast.LENGTH_SHORT).show();
												Shareonfacebook.this.finish();
												return;
											}
											FacebookRequestError error = response.getError();
											if (error != null) {
												Toast.makeText(getApplicationContext(), getString(R.string.fb_not_shared),Toast.LENGTH_SHORT).show();
												Shareonfacebook.this.finish();
											} else {
												Shareonfacebook.this.progress.setVisibility(ProgressBar.INVISIBLE);
												Shareonfacebook.this.toastmessage =getString(R.string.fb_thanks);
												Toast.makeText(getApplicationContext(), toastmessage, Toast.LENGTH_SHORT).show();
												Shareonfacebook.this.finish();
											}
										}

									})).execute();
				}
			}
		} catch (Exception e) {
			Log.i("Test", "JSON error " + e.getMessage());
			Toast.makeText(getApplicationContext(), "Facebook " + getString(R.string.fb_error), Toast.LENGTH_SHORT).show();
			finish();
		}
	}

}
