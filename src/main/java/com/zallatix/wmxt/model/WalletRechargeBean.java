/*
 * Carries the card state and amounts for one recharge request: card and system ids, file and
 * balance records, the last trade data and the amount to add. Fields are set and read one by one
 * through plain accessors with no checks, and the record strings are stored exactly as given,
 * without decoding.
 */
package com.zallatix.wmxt.model;

public class WalletRechargeBean {

  /**
   {
   "amount": 2,
   "appFileInfo": "00000000000000002405210B000000000000000000",
   "baseFileInfo": "8A066574510010016300080003",
   "cardId": ...,
   "lastTac": "000000000000000000",
   "lastTradeRecord": "000000000000000000000000",
   "moneyInfo": "00000048",
   "rechargeAmount": "72",
   "sysId": ...,
   "tradeType": "00"
   }
   */

  private Integer amount;
  private String appFileInfo;
  private String baseFileInfo;
  private String cardId;
  private String lastTac;
  private String lastTradeRecord;
  private String moneyInfo;
  /**
   * rechargeAmount is a string while amount is an Integer, and the bean does not keep the two
   * consistent; in the sample above they hold different values.
   */
  private String rechargeAmount;
  private String sysId;
  private String tradeType;

  /**
   * amount is a boxed Integer, so this returns null when amount was never set, and assigning that
   * null to an int throws a NullPointerException.
   */
  public Integer getAmount() {
    return amount;
  }

  public String getAppFileInfo() {
    return appFileInfo;
  }

  public String getBaseFileInfo() {
    return baseFileInfo;
  }

  public String getCardId() {
    return cardId;
  }

  public String getLastTac() {
    return lastTac;
  }

  public String getLastTradeRecord() {
    return lastTradeRecord;
  }

  public String getMoneyInfo() {
    return moneyInfo;
  }

  public String getRechargeAmount() {
    return rechargeAmount;
  }

  public String getSysId() {
    return sysId;
  }

  public String getTradeType() {
    return tradeType;
  }

  public void setAmount(Integer amount) {
    this.amount = amount;
  }

  public void setAppFileInfo(String appFileInfo) {
    this.appFileInfo = appFileInfo;
  }

  public void setBaseFileInfo(String baseFileInfo) {
    this.baseFileInfo = baseFileInfo;
  }

  public void setCardId(String cardId) {
    this.cardId = cardId;
  }

  public void setLastTac(String lastTac) {
    this.lastTac = lastTac;
  }

  public void setLastTradeRecord(String lastTradeRecord) {
    this.lastTradeRecord = lastTradeRecord;
  }

  public void setMoneyInfo(String moneyInfo) {
    this.moneyInfo = moneyInfo;
  }

  public void setRechargeAmount(String rechargeAmount) {
    this.rechargeAmount = rechargeAmount;
  }

  public void setSysId(String sysId) {
    this.sysId = sysId;
  }

  public void setTradeType(String tradeType) {
    this.tradeType = tradeType;
  }
}
