package com.odin.plugable.api.game.model;

/** Replacement for the plug-in API data class of this name, outside code that no registry serves. */
public class PayResultInfo {
	public boolean isSuccess;
	public String orderSerial;
	public String goodsId;
	public String goodsName;
	public int goodsCount;
	public String payDescription;
}
