/*
 * Holds the result of one recharge order: its order id, an int pay type and a nested pay info
 * record. The pay info groups a payment URL, an order info string, a prepare id, a nonce string, a
 * sign and a timestamp, plus a token id. This class does not decide which of these fields are
 * filled.
 */
package com.zallatix.wmxt.model;

public class ECrechargeMoneyBean {
    private String orderId;
    private int payType;
    /**
     * Null until set, so a caller must check it before reading any nested field, or a
     * NullPointerException follows.
     */
    private PayInfoBean payInfo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    public static class PayInfoBean {
        private String paymentUrl;
        private String aliPayOrderInfo;
        private String prepareid;
        private String noncestr;
        private String sign;
        /**
         * The timestamp is a String, not a number, so it is stored exactly as given, including any
         * leading zeros or formatting.
         */
        private String timestamp;
        private String tokenId;

        public String getPaymentUrl() {
            return paymentUrl;
        }

        public void setPaymentUrl(String paymentUrl) {
            this.paymentUrl = paymentUrl;
        }

        public String getAliPayOrderInfo() {
            return aliPayOrderInfo;
        }

        public void setAliPayOrderInfo(String aliPayOrderInfo) {
            this.aliPayOrderInfo = aliPayOrderInfo;
        }

        public String getPrepareid() {
            return prepareid;
        }

        public void setPrepareid(String prepareid) {
            this.prepareid = prepareid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }
    }
}
