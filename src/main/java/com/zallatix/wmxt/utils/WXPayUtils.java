/*
 * Sends an app payment request through the WeChat open SDK, using parameters the server already
 * prepared and signed. Callers fill a WXPayBuilder field by field, call build, then call
 * toWXPayNotSign with a Context. The instance holds only the builder, and its values are copied
 * into a PayReq at send time.
 */
package com.zallatix.wmxt.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信 App 支付：用服务端下单返回的参数（已由服务端签名）组成 PayReq 发给微信。
 */
public class WXPayUtils {

    /**
     * The builder is kept by reference, so setters called on it after build still change what a
     * later toWXPayNotSign sends.
     */
    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * 发起支付，sign 用服务端给的签名（客户端不再签名）。微信未安装时提示并返回。
     * 支付结果由微信回调到 WXPayEntryActivity。
     */
    public void toWXPayNotSign(Context context) {
        // The API object is created and registered with the app id on every call, and registration
        // happens before the install check.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(builder.appId);
        if (!api.isWXAppInstalled()) {
            // When WeChat is not installed, a toast is shown and nothing is sent.
            ToastUtil.showSimpleToast(context, "", "该应用未安装");
            return;
        }
        PayReq request = new PayReq();
        request.appId = builder.appId;
        request.partnerId = builder.partnerId;
        request.prepayId = builder.prepayId;
        request.packageValue = builder.packageValue;
        request.nonceStr = builder.nonceStr;
        request.timeStamp = builder.timeStamp;
        request.sign = builder.sign;
        // sendReq only hands the request over; nothing here waits for the payment result.
        api.sendReq(request);
    }

    /**
     * Holds the payment fields, and each setter returns this so calls can be chained. Any field
     * left unset stays null in the request.
     */
    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
