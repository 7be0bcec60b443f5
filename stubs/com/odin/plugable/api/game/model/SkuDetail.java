package com.odin.plugable.api.game.model;

/** Replacement for the plug-in API data class of this name, outside code that no registry serves. */
public class SkuDetail {
	public String productId;
	public String price;
	public String title;
	public String description;
	public double price_amount;
	public String price_currency_code;
}
