/*
 * Three sign-in states; the tests expect NotLogin whenever no session exists.
 */
package com.sdk.commplatform.entry;

public enum LoginStatus {
	NotLogin, AccountLogin, GuestLogin
}
