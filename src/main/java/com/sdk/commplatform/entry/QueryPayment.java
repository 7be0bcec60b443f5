/*
 * Key for queryPayment: a trade number plus a third-party app id. The tests set only tradeNo.
 */
package com.sdk.commplatform.entry;

public class QueryPayment {
	private String thirdAppId;
	private String tradeNo;

	public String getThirdAppId() {
		return thirdAppId;
	}

	public void setThirdAppId(String thirdAppId) {
		this.thirdAppId = thirdAppId;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
}
