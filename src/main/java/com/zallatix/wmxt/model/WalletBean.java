/*
 * Carries the identifiers and result of a card recharge as seven string fields with plain
 * accessors. Nothing is parsed, checked or derived, so each value comes back exactly as it was
 * set, and unset ones return null.
 */
package com.zallatix.wmxt.model;

public class WalletBean {

	/**
	 * cardId
	 * deviceNo
	 * plantOrderId : 1
	 * rechargeResult
	 * sysId
	 * tac : 0
	 * appId : 4
	 */

	private String cardId;
	private String deviceNo;
	/**
	 * plantOrderId, tac and appId appear as numbers in the sample above but are strings here, so
	 * any numeric use needs parsing.
	 */
	private String plantOrderId;
	private String rechargeResult;
	private String sysId;
	private String tac;
	private String appId;

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public String getDeviceNo() {
		return deviceNo;
	}

	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}

	public String getPlantOrderId() {
		return plantOrderId;
	}

	public void setPlantOrderId(String plantOrderId) {
		this.plantOrderId = plantOrderId;
	}

	public String getRechargeResult() {
		return rechargeResult;
	}

	public void setRechargeResult(String rechargeResult) {
		this.rechargeResult = rechargeResult;
	}

	public String getSysId() {
		return sysId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}

	public String getTac() {
		return tac;
	}

	public void setTac(String tac) {
		this.tac = tac;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
