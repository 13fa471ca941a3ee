/*
 * Holds a transaction amount and a direction code. transAmount is text, so a value like 6.00 keeps
 * both decimals exactly as it was set.
 */
package com.zallatix.wmxt.model;

public class AbcRechargeBean {

    /**
     * transAmount : 6.00
     * transDirection : 1
     */

    private String transAmount;
    /**
     * An int, so it reads 0 when never set.
     */
    private int transDirection;

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public int getTransDirection() {
        return transDirection;
    }

    public void setTransDirection(int transDirection) {
        this.transDirection = transDirection;
    }
}
