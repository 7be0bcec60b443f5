/*
 * Public-field result for one order; in the tests, an unknown order leaves orderSerial null.
 */
package com.sdk.commplatform.entry;

public class PayResultInfo {
	public boolean isSuccess;
	public String orderSerial;
	public String goodsId;
	public String goodsName;
	public int goodsCount;
	public String payDescription;
}
