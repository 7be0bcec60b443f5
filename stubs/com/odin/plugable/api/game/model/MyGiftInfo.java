package com.odin.plugable.api.game.model;

/** Replacement for the plug-in API data class of this name, outside code that no registry serves. */
public class MyGiftInfo {
	public int type;
	public String giftId;
	public String giftName;
	public String validTime;
	public String expireTime;
	public String briefDesc;
	public String detailDesc;
	public String percent;
	public String[] propertyId;
}
