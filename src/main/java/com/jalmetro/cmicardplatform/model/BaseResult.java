/*
 * Plain response model with a result code, a message, a transaction id and a response time. Unlike
 * KfResult, it has a no-argument constructor and is not Serializable, but its success test uses
 * the same rule.
 */
package com.jalmetro.cmicardplatform.model;

public class BaseResult {

    private String resultCode;// 请求结果
    private String resultMsg;// 请求结果描述
    private String transactionId;// 交易流水号
    private String respTime;// 请求返回时间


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
     * Success means the code equals "0000" exactly. A null code yields false rather than throwing,
     * since equals is called on the literal.
     */
    public boolean isResultSuccess() {
        if ("0000".equals(resultCode))
            return true;
        else
            return false;
    }
}
