package com.odin.plugable.api.game.model;

import android.content.Context;

/** Replacement for the plug-in API data class of this name, outside code that no registry serves. */
public class AppInfo {
	private Context ctx;
	private String appId;
	private String appKey;
	private int versionCheckStatus;

	public Context getCtx() {
		return ctx;
	}

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setVersionCheckStatus(int versionCheckStatus) {
		this.versionCheckStatus = versionCheckStatus;
	}
}
