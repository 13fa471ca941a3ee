/*
 * Nests holder classes three levels deep: the outer object holds a DoPayResultBean, which holds a
 * PayInfoBean carrying a tokenId and a paymentUrl string. Reaching the token means walking
 * getDoPayResult().getPayInfo().getTokenId(), and each link starts null, so any level may be
 * missing and needs a check before the next call.
 */
package com.zallatix.wmxt.model;

public class UpGetCouponBean {
    private DoPayResultBean doPayResult;

    public DoPayResultBean getDoPayResult() {
        return doPayResult;
    }

    public void setDoPayResult(DoPayResultBean doPayResult) {
        this.doPayResult = doPayResult;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class DoPayResultBean {
        private PayInfoBean payInfo;

        public PayInfoBean getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(PayInfoBean payInfo) {
            this.payInfo = payInfo;
        }

        public static class PayInfoBean {
            private String tokenId;
            private String paymentUrl;

            public String getTokenId() {
                return tokenId;
            }

            public void setTokenId(String tokenId) {
                this.tokenId = tokenId;
            }

            public String getPaymentUrl() {
                return paymentUrl;
            }

            public void setPaymentUrl(String paymentUrl) {
                this.paymentUrl = paymentUrl;
            }
        }
    }
}
