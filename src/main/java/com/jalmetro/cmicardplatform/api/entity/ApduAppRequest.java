/*
 * Carries a card number, a payment number, an amount and a type as a plain mutable request holder.
 * The setters store values unchecked, so a negative amount or null strings pass through.
 */
package com.jalmetro.cmicardplatform.api.entity;

public class ApduAppRequest {
    private String cardNum;
    private String payNo;
    private long amount;
    private int type;

    public int getType() {
        return type;
    }

    public long getAmount() {
        return amount;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }
}
