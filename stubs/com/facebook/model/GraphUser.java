/*
 * Plain stand-in for the Facebook Graph service: the signed-in user.
 */
package com.facebook.model;

/**
 * Declares none of the SDK's user fields such as getId or getName.
 */
public interface GraphUser extends GraphObject {
}
