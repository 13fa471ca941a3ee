/*
 * Holds display and request settings in a Serializable object, so it can be passed as a whole, for
 * example between screens. Instances come only from Builder, because the constructor is private,
 * and it copies each builder field once. After build, the setters still allow changes, and the
 * builder no longer affects the object except through the shared CmiEnvConfig reference.
 */
package com.jalmetro.cmicardplatform.api;

import com.jalmetro.cmicardplatform.api.entity.CmiEnvConfig;

import java.io.Serializable;

/**
 * view展示参数
 */
public class CmiViewConfig implements Serializable {
    public static final String KEY_APP_PAY_NO = "KEY_APP_PAY_NO";
    public static final String KEY_APP_PAY_SERIALIZABLE = "KEY_APP_PAY_SERIALIZABLE";
    /**
     * Java serialization of this object succeeds only if cmiEnvConfig is null or itself
     * Serializable.
     */
    private boolean isBipTest;                 //是否bip环境下测试
    private String payUrl;
    private String orderRequestUrl;            //订单请求地址
    private String apduServiceAction;          //apduServiceAction
    private boolean isApduFromApp;             //apdu指令是否本地制造

    //开发环境配置
    private CmiEnvConfig cmiEnvConfig;


    public String getApduServiceAction() {
        return apduServiceAction;
    }

    public CmiEnvConfig getCmiEnvConfig() {
        return cmiEnvConfig;
    }

    public String getOrderRequestUrl() {
        return orderRequestUrl;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public boolean isApduFromApp() {
        return isApduFromApp;
    }

    public boolean isBipTest() {
        return isBipTest;
    }

    /**
     * Changes here affect only this built object; builders and earlier copies keep their own
     * values.
     */
    public void setApduFromApp(boolean apduFromApp) {
        isApduFromApp = apduFromApp;
    }

    public void setApduServiceAction(String apduServiceAction) {
        this.apduServiceAction = apduServiceAction;
    }

    public void setBipTest(boolean bipTest) {
        isBipTest = bipTest;
    }

    public void setCmiEnvConfig(CmiEnvConfig cmiEnvConfig) {
        this.cmiEnvConfig = cmiEnvConfig;
    }



    public void setOrderRequestUrl(String orderRequestUrl) {
        this.orderRequestUrl = orderRequestUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    /**
     * Any builder field left unset gives false for the flags and null for the strings and the
     * config.
     */
    private CmiViewConfig(Builder builder) {
        this.isBipTest = builder.isBipTest;
        this.isApduFromApp = builder.isApduFromApp;
        this.payUrl = builder.payUrl;
        this.orderRequestUrl = builder.orderRequestUrl;
        // The config object is shared by reference, not copied, so edits to it through the
        // builder's reference also show here.
        this.cmiEnvConfig = builder.cmiEnvConfig;
        this.apduServiceAction = builder.apduServiceAction;

    }

    /**
     * Each setter returns the builder so calls can chain, and build can run repeatedly, each call
     * making a new object from the current values.
     */
    public static class Builder {
        private boolean isBipTest;                 //是否bip环境下测试
        private String payUrl;                     //支付地址
        private String orderRequestUrl;            //订单请求地址
        private String apduServiceAction;          //apduServiceAction
        private boolean isApduFromApp;             //apdu是否app制造
        private CmiEnvConfig cmiEnvConfig;         //开发环境配置

        public CmiViewConfig build() {
            return new CmiViewConfig(this);
        }

        /**
         * Named without the set prefix, unlike the other builder methods, so callers chain it as
         * isBipTest(true).
         */
        public Builder isBipTest(boolean bipTest) {
            isBipTest = bipTest;
            return this;
        }

        public Builder setApduFromApp(boolean apduFromApp) {
            isApduFromApp = apduFromApp;
            return this;
        }

        public Builder setApduServiceAction(String apduServiceAction) {
            this.apduServiceAction = apduServiceAction;
            return this;
        }

        public Builder setCmiEnvConfig(CmiEnvConfig cmiEnvConfig) {
            this.cmiEnvConfig = cmiEnvConfig;
            return this;
        }

        public Builder setOrderRequestUrl(String orderRequestUrl) {
            this.orderRequestUrl = orderRequestUrl;
            return this;
        }

        public Builder setPayUrl(String payUrl) {
            this.payUrl = payUrl;
            return this;
        }
    }

}
