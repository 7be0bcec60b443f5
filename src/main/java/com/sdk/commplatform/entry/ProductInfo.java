/*
 * Extends BaseProductInfo, so it inherits payDesc and productId. It adds catalogue fields, double
 * prices and a FeeInfo.
 */
package com.sdk.commplatform.entry;

public class ProductInfo extends BaseProductInfo{
	public String checkSum;
	
	public String cateId;
	public String picUrl;
	public String unit;
	public String desc;
	public double orignPrice;
	public double salePrice;
	public String productName;
	public FeeInfo feeInfo;
}
