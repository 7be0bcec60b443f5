/*
 * Base product data, a pay description and a product id, shared through inheritance by
 * ProductInfo.
 */
package com.sdk.commplatform.entry;

public class BaseProductInfo {
	public String payDesc;

	public String productId;	
}
