package com.odin.plugable.api.game.model;

/** Replacement for the plug-in API data class of this name, outside code that no registry serves. */
public class MyBundleInfo {
	public BundleInfo bundleInfo;
	public String subTime;
	public String unSubTime;
	public String subExpireTime;
	public int status;
}
