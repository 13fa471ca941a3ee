/*
 * Holds the result of a non-tax payment request (a pay code, order and bill numbers, a bank code
 * and two URLs) as Strings with plain accessors and no checks.
 */
package com.zallatix.wmxt.model;

public class NonTaxPayUrlBean {

    private String payCode;
    private String payOrderNo;
    private String billNo;
    private String bankCode;
    /**
     * cashierUrl and payUrl are separate fields, and nothing here chooses between them, so the
     * caller decides which to use and must handle either being null.
     */
    private String cashierUrl;
    private String payUrl;

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCashierUrl() {
        return cashierUrl;
    }

    public void setCashierUrl(String cashierUrl) {
        this.cashierUrl = cashierUrl;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
