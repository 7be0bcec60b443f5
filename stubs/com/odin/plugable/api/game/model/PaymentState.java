package com.odin.plugable.api.game.model;

/** Replacement for the plug-in API data class of this name, outside code that no registry serves. */
public class PaymentState {
	private String amount;
	private String chargeAmount;
	private String chargeAmountExclVAT;
	private String chargeAmountIncVAT;
	private String consumeStreamId;
	private String country;
	private String currency;
	private String desc;
	private String goodsID;
	private String isTest;
	private String note;
	private String payChannel;
	private String share;
	private String subject;
	private String thirdAppId;
	private String tradeNo;
	private String tradeStatus;
	private String uin;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getChargeAmount() {
		return chargeAmount;
	}

	public void setChargeAmount(String chargeAmount) {
		this.chargeAmount = chargeAmount;
	}

	public String getChargeAmountExclVAT() {
		return chargeAmountExclVAT;
	}

	public String getChargeAmountIncVAT() {
		return chargeAmountIncVAT;
	}

	public String getConsumeStreamId() {
		return consumeStreamId;
	}

	public String getCountry() {
		return country;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getGoodsID() {
		return goodsID;
	}

	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	public String getIsTest() {
		return isTest;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getPayChannel() {
		return payChannel;
	}

	public String getShare() {
		return share;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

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

	public String getTradeStatus() {
		return tradeStatus;
	}

	public void setTradeStatus(String tradeStatus) {
		this.tradeStatus = tradeStatus;
	}

	public String getUin() {
		return uin;
	}

	public void setUin(String uin) {
		this.uin = uin;
	}
}
