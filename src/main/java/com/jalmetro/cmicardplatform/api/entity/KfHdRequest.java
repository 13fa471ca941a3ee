/*
 * Bundles nine required strings into one mutable request object: the seven that KfRequest holds
 * plus the card number and the write status. The setters store values unchecked, and isNullEmpty
 * is the only place that decides whether every required field is present. A new required field
 * must be added there as well as declared.
 */
package com.jalmetro.cmicardplatform.api.entity;

import android.text.TextUtils;

public class KfHdRequest {
    private String cardNum;//     @必填 卡号
    private String bizCode;//     @必填 Bip业务短代码
    private String channelCode;//  @必填 接入渠道
    private String seid;//  @必填
    private String writeStatus;//  @必填 写卡状态
    private String transactionId;//  @必填 业务流水号
    private String reqTime;//  @必填 请求时间
    private String apiId;//  @必填 接入id
    private String saltKey;//  @必填 签名密钥



    public String getApiId() {
        return apiId;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getReqTime() {
        return reqTime;
    }

    public String getSaltKey() {
        return saltKey;
    }

    public String getSeid() {
        return seid;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getWriteStatus() {
        return writeStatus;
    }

    public void setApiId(String apiId) {
        this.apiId = apiId;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public void setSaltKey(String saltKey) {
        this.saltKey = saltKey;
    }

    public void setSeid(String seid) {
        this.seid = seid;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setWriteStatus(String writeStatus) {
        this.writeStatus = writeStatus;
    }

    /**
     * Short-circuit OR over all nine fields: true when any one is null or zero-length, false only
     * when all nine hold text. For example, a request with every field set except an empty
     * writeStatus returns true. Whitespace is not trimmed, so " " passes.
     */
    public boolean isNullEmpty() {
        return TextUtils.isEmpty(apiId)
                || TextUtils.isEmpty(channelCode)
                || TextUtils.isEmpty(saltKey)
                || TextUtils.isEmpty(transactionId)
                || TextUtils.isEmpty(reqTime)
                || TextUtils.isEmpty(cardNum)
                || TextUtils.isEmpty(seid)
                || TextUtils.isEmpty(writeStatus)
                || TextUtils.isEmpty(bizCode);

    }
}
