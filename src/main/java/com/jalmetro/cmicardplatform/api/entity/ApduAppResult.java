/*
 * Holds a transaction id, a request time, a card number, a write status and a progress value as a
 * serializable result. Every field is a free-form string except progress, and only progress has a
 * setter that checks its input.
 */
package com.jalmetro.cmicardplatform.api.entity;

import java.io.Serializable;

public class ApduAppResult implements Serializable {

    private String transactionId;// 业务流水号
    private String reqTime;// 请求时间
    private String cardNum;
    private String writeStatus;
    // 同步进度，取值 0~2，越界时置为 0
    private int progress;


    public int getProgress() {
        return progress;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getReqTime() {
        return reqTime;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getWriteStatus() {
        return writeStatus;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    /**
     * Out-of-range values are not clamped to the nearest bound: setProgress(3) and setProgress(-1)
     * both store 0. A stored 0 may therefore come from an invalid input.
     */
    public void setProgress(int progress) {
        if(progress>=0&& progress<=2){
            this.progress = progress;
        }else{
            this.progress = 0;
        }
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setWriteStatus(String writeStatus) {
        this.writeStatus = writeStatus;
    }


}
