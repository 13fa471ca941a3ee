/*
 * Mutable request object whose seven required string fields are checked together by isNullEmpty.
 * It has the same fields as KfHdRequest minus the card number and the write status.
 */
package com.jalmetro.cmicardplatform.api.entity;

import android.text.TextUtils;

/**
 * 请求参数实体类
 */
public class KfRequest {
    private String transactionId;//  @必填 请求流水号
    private String reqTime;//  @必填 请求时间
    private String apiId;//  @必填 接入id
    private String saltKey;//  @必填 签名密钥
    private String bizCode;//     @必填 Bip业务短代码
    private String channelCode;//  @必填 接入渠道
    private String seid;//  @必填

    public String getApiId() {
        return apiId;
    }

    public String getBizCode() {
        return bizCode;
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

    public void setApiId(String apiId) {
        this.apiId = apiId;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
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

    /**
     * True when any of the seven fields is null or zero-length, with the OR stopping at the first
     * empty one in the order listed. A request missing only seid returns true, and one with all
     * seven set returns false. TextUtils.isEmpty does not trim, so whitespace-only values count as
     * present.
     */
    public boolean isNullEmpty() {
        return TextUtils.isEmpty(apiId)
                || TextUtils.isEmpty(channelCode)
                || TextUtils.isEmpty(saltKey)
                || TextUtils.isEmpty(transactionId)
                || TextUtils.isEmpty(reqTime)
                || TextUtils.isEmpty(seid)
                || TextUtils.isEmpty(bizCode);
    }
}
