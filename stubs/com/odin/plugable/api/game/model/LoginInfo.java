package com.odin.plugable.api.game.model;

import android.os.Bundle;

/** Replacement for the plug-in API data class of this name, outside code that no registry serves. */
public class LoginInfo {
	private String account;
	private String expires;
	private Bundle mbundle;
	private String token;
	private String userId;
	private String vipPkgName;
	private int vipStatus;
	private int vipType;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getExpires() {
		return expires;
	}

	public Bundle getMbundle() {
		return mbundle;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getVipPkgName() {
		return vipPkgName;
	}

	public void setVipPkgName(String vipPkgName) {
		this.vipPkgName = vipPkgName;
	}

	public int getVipStatus() {
		return vipStatus;
	}

	public void setVipStatus(int vipStatus) {
		this.vipStatus = vipStatus;
	}

	public int getVipType() {
		return vipType;
	}
}
