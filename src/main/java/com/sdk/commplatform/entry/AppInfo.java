/*
 * Holds the app's identity and settings: id and key strings, a version-check level and an Android
 * Context, each with a getter and a setter.
 */
package com.sdk.commplatform.entry;

import android.content.Context;

public class AppInfo {
	private String appId;
	private String appKey;
	/**
	 * Defaults to 0, the same value as VERSION_CHECK_LEVEL_STRICT, when setVersionCheckStatus is
	 * never called.
	 */
	private int versionCheckStatus;

	public static final int VERSION_CHECK_LEVEL_STRICT = 0;
	public static final int VERSION_CHECK_LEVEL_NORMAL = 1;
	/**
	 * This field is public as well as having a setter and a getter, so it can also be changed
	 * directly.
	 */
	public Context ctx;

	public String getAppId() {
		return appId;
	}
	
	public void setAppId(String appId) {
		this.appId = appId;
	}
	
	@Deprecated
	public void setAppId(int appID){
		// Stores the int as its decimal string; for example, 100 becomes "100", so getAppId still
		// returns a String.
		this.appId = String.valueOf(appID);
	}
	
	

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	
	public int getVersionCheckStatus() {
		return versionCheckStatus;
	}

	public void setVersionCheckStatus(int versionCheckStatus) {
		this.versionCheckStatus = versionCheckStatus;
	}

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}
	
	public Context getCtx() {
		return ctx;
	}

}
