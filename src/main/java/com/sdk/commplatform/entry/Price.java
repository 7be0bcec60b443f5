/*
 * One price option: an id, int charge mode and auto-renew fields, and the amount and currency as
 * strings.
 */
package com.sdk.commplatform.entry;

public class Price {
	public String priceObjId;
	public int chargeMode;
	public int autoRenew;
	public String price;
	public String currency;
}
