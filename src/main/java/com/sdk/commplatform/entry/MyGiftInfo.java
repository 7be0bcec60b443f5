/*
 * One owned gift: an int type, an id and name, valid and expiry times, short and long text, a
 * percent value and an array of property ids, all held as public fields.
 */
package com.sdk.commplatform.entry;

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
