/*
 * Serializable response holding a result code, a message, a transaction id and a response time.
 * The constructor sets the code and message, and the other two stay null until set.
 */
package com.jalmetro.cmicardplatform.api.entity;

import java.io.Serializable;

public class KfResult implements Serializable {
    private String resultCode;
    private String resultMsg;
    private String transactionId;
    private String respTime;

    public KfResult(String resultCode, String resultMsg) {
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
    }

    public String getRespTime() {
        return respTime;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setRespTime(String respTime) {
        this.respTime = respTime;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Exact string match against "0000". A null code gives false without a NullPointerException
     * because equals is called on the literal, and "0" or " 0000" also give false.
     */
    public boolean isResultSuccess() {
        if ("0000".equals(resultCode))
            return true;
        else
            return false;
    }
}
