/*
 * Plain stand-in for the Facebook Graph service: an object of the graph, as JSON.
 */
package com.facebook.model;

import org.json.JSONObject;

/**
 * Only getInnerJSONObject of the SDK's methods.
 */
public interface GraphObject {
	JSONObject getInnerJSONObject();
}
