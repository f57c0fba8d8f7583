/*
 * Plain stand-in for the Facebook Graph service: the methods a request is made with.
 */
package com.facebook;

public enum HttpMethod {
	/**
	 * DELETE, which the SDK's enum also has, is missing here.
	 */
	GET, POST
}
