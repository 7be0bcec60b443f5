/*
 * Pairs a bundle with its subscription times, held as strings, and an int status.
 */
package com.sdk.commplatform.entry;

public class MyBundleInfo {
	/**
	 * Starts as an empty BundleInfo, so a new instance never holds a null here until the field is
	 * reassigned.
	 */
	public BundleInfo bundleInfo = new BundleInfo();
	public String subTime;
	public String unSubTime;
	public String subExpireTime;
	public int status;
}
