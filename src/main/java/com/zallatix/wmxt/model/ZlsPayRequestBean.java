/*
 * Carries a payment amount and a zlsno value as strings, so an amount like 0.01 is kept as exact
 * text.
 */
package com.zallatix.wmxt.model;

public class ZlsPayRequestBean {
  /**
   * sfMoney : 0.01
   * zlsno
   */

  private String sfMoney;
  private String zlsno;

  public String getSfMoney() {
    return sfMoney;
  }

  public void setSfMoney(String sfMoney) {
    this.sfMoney = sfMoney;
  }

  public String getZlsno() {
    return zlsno;
  }

  public void setZlsno(String zlsno) {
    this.zlsno = zlsno;
  }
}
