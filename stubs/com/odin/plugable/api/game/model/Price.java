package com.odin.plugable.api.game.model;

/** Replacement for the plug-in API data class of this name, outside code that no registry serves. */
public class Price {
	public String priceObjId;
	public int chargeMode;
	public int autoRenew;
	public String price;
	public String currency;
}
