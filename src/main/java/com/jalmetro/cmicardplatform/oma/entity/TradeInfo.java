/*
 * Serializable record of one card transaction, filled by ApduUtils from a record-read reply and
 * carrying that reply's hex data alongside the fields cut from it.
 */
package com.jalmetro.cmicardplatform.oma.entity;

import java.io.Serializable;

public class TradeInfo implements Serializable {

    public static final int TRADE_TYPE_CONSUME = 0;
    public static final int TRADE_TYPE_RECHARGE = 1;

    /**
     * Set by ApduUtils to tradeDate followed by tradeTime, an 8-character date field plus a
     * 6-character time field.
     */
    private String id;
    private String tradeNo;
    /**
     * Parsed as a hexadecimal number from eight characters of the record, in whatever unit the
     * card stores.
     */
    private long tradeMoney;
    private String tradeDate;
    private String tradeTime;
    /**
     * Holds TRADE_TYPE_CONSUME or TRADE_TYPE_RECHARGE; ApduUtils maps a type byte of "02" to
     * recharge and every other value to consume.
     */
    private int tradeType;
    /**
     * Full hex data of the record reply, status word excluded, kept so fields not split out can
     * still be read.
     */
    private String tradeRecord;

    public TradeInfo() {
    }

    public TradeInfo(String id, String tradeNo, long tradeMoney, String tradeDate, String tradeTime, int tradeType, String tradeRecord) {
        this.id = id;
        this.tradeNo = tradeNo;
        this.tradeMoney = tradeMoney;
        this.tradeDate = tradeDate;
        this.tradeTime = tradeTime;
        this.tradeType = tradeType;
        this.tradeRecord = tradeRecord;
    }

    public String getId() {
        return id;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public long getTradeMoney() {
        return tradeMoney;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTradeRecord() {
        return tradeRecord;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setTradeMoney(long tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setTradeRecord(String tradeRecord) {
        this.tradeRecord = tradeRecord;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    @Override
    public String toString() {
        // Lists every field, quoting the string ones, for logging.
        return "TradeInfo{" +
                "id='" + id + '\'' +
                ", tradeNo='" + tradeNo + '\'' +
                ", tradeMoney=" + tradeMoney +
                ", tradeDate='" + tradeDate + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", tradeType=" + tradeType +
                ", tradeRecord='" + tradeRecord + '\'' +
                '}';
    }
}
