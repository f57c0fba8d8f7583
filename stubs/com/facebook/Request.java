/*
 * Plain stand-in for the Facebook Graph service (not the SDK), answered here for one local user:
 * "me" gives that user, and a POST of a "source" photo to "<user>/photos" is kept in getPosts().
 */
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphUser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Request {

	static final String USER_ID = "100001";
	private static final List<Request> posts = new ArrayList<Request>();

	private final Session session;
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod httpMethod;
	final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters == null ? new Bundle() : parameters;
		this.httpMethod = httpMethod;
		this.callback = callback;
	}

	public static RequestAsyncTask executeMeRequestAsync(Session session, final GraphUserCallback callback) {
		RequestAsyncTask task = new RequestAsyncTask(new Request(session, "me", null, HttpMethod.GET, new Callback() {
			@Override
			public void onCompleted(Response response) {
				callback.onCompleted((GraphUser) response.getGraphObject(), response);
			}
		}));
		task.execute();
		return task;
	}

	/** The photos posted so far, oldest first. */
	public static List<Request> getPosts() {
		synchronized (posts) {
			return new ArrayList<Request>(posts);
		}
	}

	public String getGraphPath() {
		return graphPath;
	}

	public Bundle getParameters() {
		return parameters;
	}

	/**
	 * This stub answers locally with no network call, unlike the SDK, which sends the request to
	 * the Graph API. Any path other than the user or its photos gives an error.
	 */
	Response execute() {
		if (session == null || !session.isOpened()) {
			return error("The session is not open");
		}
		if (httpMethod == HttpMethod.GET && (graphPath.equals("me") || graphPath.equals(USER_ID))) {
			return answer("{\"id\": \"" + USER_ID + "\", \"name\": \"Local User\"}");
		}
		if (httpMethod == HttpMethod.POST
				&& (graphPath.equals("me/photos") || graphPath.equals(USER_ID + "/photos"))) {
			// A POST with no "source" bytes is refused here, even though the real service also
			// accepts a photo by url.
			if (parameters.getByteArray("source") == null) {
				return error("No photo was given");
			}
			synchronized (posts) {
				posts.add(this);
				return answer("{\"id\": \"" + (USER_ID + "_" + posts.size()) + "\"}");
			}
		}
		return error("Unknown path: " + httpMethod + " " + graphPath);
	}

	private static Response answer(String json) {
		try {
			return new Response(new Graph(new JSONObject(json)), null);
		} catch (JSONException e) {
			return error(e.getMessage());
		}
	}

	private static Response error(String message) {
		return new Response(null, new FacebookRequestError(message));
	}

	private static final class Graph implements GraphUser {
		private final JSONObject json;

		Graph(JSONObject json) {
			this.json = json;
		}

		@Override
		public JSONObject getInnerJSONObject() {
			return json;
		}
	}

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}
}
