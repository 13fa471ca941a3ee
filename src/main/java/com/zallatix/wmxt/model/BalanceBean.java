/*
 * Holds several balance figures as doubles plus an untyped deductMethod, with plain accessors.
 */
package com.zallatix.wmxt.model;

public class BalanceBean {


    /**
     * balance : 1.37
     * balanceTotal : 0
     * deductMethod : null
     * aliBalance : 0
     * wxBalance : 0
     */

    private double balance;
    /**
     * Stored as given, and nothing here sums balance, aliBalance and wxBalance into balanceTotal.
     */
    private double balanceTotal;
    /**
     * Typed Object because the sample shows null, so using it needs a null check and a cast.
     */
    private Object deductMethod;
    private double aliBalance;
    private double wxBalance;

    public double getAliBalance() {
        return aliBalance;
    }

    public void setAliBalance(double aliBalance) {
        this.aliBalance = aliBalance;
    }

    public double getWxBalance() {
        return wxBalance;
    }

    public void setWxBalance(double wxBalance) {
        this.wxBalance = wxBalance;
    }

    /**
     * As a double, the sample's 1.37 is held in binary floating point, not as exact decimal text.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getBalanceTotal() {
        return balanceTotal;
    }

    public void setBalanceTotal(double balanceTotal) {
        this.balanceTotal = balanceTotal;
    }

    public Object getDeductMethod() {
        return deductMethod;
    }

    public void setDeductMethod(Object deductMethod) {
        this.deductMethod = deductMethod;
    }
}
