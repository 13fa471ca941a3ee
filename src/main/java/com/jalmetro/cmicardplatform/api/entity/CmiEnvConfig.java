/*
 * Gathers seven string settings into one serializable object that is filled through setters and
 * checked as a whole by isNullEmpty. Nothing is validated on set, so the object can stay partly
 * filled until that check runs.
 */
package com.jalmetro.cmicardplatform.api.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class CmiEnvConfig implements Serializable {
    private String apiId;// @必填 接入id
    private String channelCode;// @必填 接入渠道代码
    private String saltKey;// @必填 签名密钥
    private String bipBizCode;// @必填 bip业务短代码
    private String omaBizCode;// @必填 oma业务短代码
    private String cmSsdAid;// @必填 安全单元数据域AID
    private String instanceId;//  @必填 oma写卡参数


    public String getApiId() {
        return apiId;
    }

    public String getBipBizCode() {
        return bipBizCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCmSsdAid() {
        return cmSsdAid;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getOmaBizCode() {
        return omaBizCode;
    }

    public String getSaltKey() {
        return saltKey;
    }

    public void setApiId(String apiId) {
        this.apiId = apiId;
    }

    public void setBipBizCode(String bipBizCode) {
        this.bipBizCode = bipBizCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCmSsdAid(String cmSsdAid) {
        this.cmSsdAid = cmSsdAid;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setOmaBizCode(String omaBizCode) {
        this.omaBizCode = omaBizCode;
    }

    public void setSaltKey(String saltKey) {
        this.saltKey = saltKey;
    }

    /**
     * Returns true as soon as any of the seven fields is null or zero-length, testing them with
     * short-circuit OR in the order listed. TextUtils.isEmpty does not trim, so a value of a
     * single space counts as filled. Returns false only when all seven hold text.
     */
    public boolean isNullEmpty() {
        return TextUtils.isEmpty(apiId)
                || TextUtils.isEmpty(channelCode)
                || TextUtils.isEmpty(saltKey)
                || TextUtils.isEmpty(bipBizCode)
                || TextUtils.isEmpty(omaBizCode)
                || TextUtils.isEmpty(cmSsdAid)
                || TextUtils.isEmpty(instanceId);
    }
}
