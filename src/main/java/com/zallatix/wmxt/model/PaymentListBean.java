/*
 * Wraps a list named data whose entries each hold int id and payType codes plus payName, payLogo
 * and activityId strings. The list is null until setData runs and is stored without copying.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class PaymentListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Named DataBean rather than DataListBean, and the outer field is data rather than dataList,
     * unlike the paged models beside it; its ints read 0 when unset.
     */
    public static class DataBean {
        private int id;
        private int payType;
        private String payName;
        private String payLogo;
        private String activityId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public String getPayLogo() {
            return payLogo;
        }

        public void setPayLogo(String payLogo) {
            this.payLogo = payLogo;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }
    }
}
