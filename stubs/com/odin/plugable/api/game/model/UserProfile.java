package com.odin.plugable.api.game.model;

/** Replacement for the plug-in API data class of this name, outside code that no registry serves. */
public class UserProfile {
	public String uid;
	public String vipPkgName;
	public int vipType;
	public String accountName;
	public int vipStatus;
	public String portrait;
	public String nickName;
}
