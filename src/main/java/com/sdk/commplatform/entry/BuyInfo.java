/*
 * Carries one purchase request as private fields with getters and setters: a serial, the product
 * id, name and prices, a count and a pay description. The description has two accessor pairs, and
 * both pairs read and write the same field.
 */
package com.sdk.commplatform.entry;

public class BuyInfo {
	private String serial;
	private String productId;
	private String productName;
	/**
	 * The price and the original price are doubles, so decimal amounts such as 0.1 are not held
	 * exactly.
	 */
	private double productPrice;
	private double productOrginalPrice;
	/**
	 * count defaults to 0 until setCount is called.
	 */
	private int count;
	private String payDescription;
	
	public String getSerial() {
		return serial;
	}
	public void setSerial(String serial) {
		this.serial = serial;
	}
	public String getProductId() {
		return productId;
	}
	
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return productName;
	}
	
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public double getProductPrice() {
		return productPrice;
	}
	
	public void setProductPrice(double productPrice) {
		this.productPrice = productPrice;
	}
	
	public double getProductOrginalPrice() {
		return productOrginalPrice;
	}
	
	public void setProductOrginalPrice(double productOrginalPrice) {
		this.productOrginalPrice = productOrginalPrice;
	}
	public int getCount() {
		return count;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	public String getPayDescription() {
		return payDescription;
	}
	
	public void setPayDescription(String payDescription) {
		this.payDescription = payDescription;
	}
	
	/**
	 * getDescription and setDescription read and write payDescription, the same field as
	 * getPayDescription and setPayDescription, so a value set through one pair is returned by the
	 * other.
	 */
	public String getDescription() {
		return payDescription;
	}
	public void setDescription(String payDescription) {
		this.payDescription = payDescription;
	}
	
}
