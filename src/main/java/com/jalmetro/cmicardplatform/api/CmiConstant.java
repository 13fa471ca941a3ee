/*
 * Shared constant codes: write-result statuses, the personalization answers returned by
 * CmiSDK.checkStatus, and two pairs of app and payment type numbers.
 */
package com.jalmetro.cmicardplatform.api;

/**
 * SDK常量
 */
public class CmiConstant {
    public static final String WRITE_STATUS_SUCCESS = "0000";
    public static final String WRITE_STATUS_FAILURE = "0001";
    public static final String WRITE_STATUS_PROCESSING = "0002";

    public static final String STATUS_PERSONALIZED = "1";        //已个人化
    public static final String STATUS_NOT_PERSONALIZED = "0";    //未个人化
    /**
     * Returned when the channel-opening command fails, before personalization is tested at all.
     */
    public static final String STATUS_AID_ERROR = "-1";           // AID有误

    public static final int TYPE_APP_OMA_PERSONALIZED = 1;
    public static final int TYPE_APP_OMA_RECHARGE = 2;

    public static final int TYPE_PAY_RECHARGE = 1;
    public static final int TYPE_PAY_REFUND = 2;
}
