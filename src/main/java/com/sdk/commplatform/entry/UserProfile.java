/*
 * User profile fields: ids and names are strings, and vipType and vipStatus are ints.
 */
package com.sdk.commplatform.entry;

public class UserProfile {
	public String uid;
	public String vipPkgName;
	public int vipType;
	public String accountName;
	public int vipStatus;
	public String portrait;
	public String nickName;

}
