/*
 * Serializable holder with the same four fields as ApduAppRequest: card number, payment number,
 * amount and type. Values are stored as given, and amount is a long with no range or sign check.
 */
package com.jalmetro.cmicardplatform.api.entity;

import java.io.Serializable;

public class CmiPayEntity implements Serializable {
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
