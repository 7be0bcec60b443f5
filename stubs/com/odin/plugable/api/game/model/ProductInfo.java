package com.odin.plugable.api.game.model;

/** Replacement for the plug-in API data class of this name, outside code that no registry serves. */
public class ProductInfo {
	public String payDesc;
	public String productId;
	public String checkSum;
	public String cateId;
	public String picUrl;
	public String unit;
	public String desc;
	public double orignPrice;
	public double salePrice;
	public String productName;
}
