/*
 * Represents one page of payment items: a total page count and a list of entries. Each entry holds
 * an id, a school id, a payment name, an amount, a paymentHeadTo string, a code name and a prefix
 * code, a payment window as start and end strings, and an int status. Both levels implement
 * Serializable without a serialVersionUID, so the JVM derives one from the class shape.
 */
package com.zallatix.wmxt.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class EducationpagerBean implements Serializable {
    private int totalPage;
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean implements Serializable {
        private String id;
        private String schoolId;
        private String paymentName;
        /**
         * BigDecimal keeps the amount exact, so 1200.50 keeps its two decimal places. It stays
         * null until set, unlike status, which defaults to 0.
         */
        private BigDecimal amount;
        private String paymentHeadTo;
        private String codeName;
        private String prefixCode;
        /**
         * The window bounds are raw strings. Checking whether a moment lies between them means
         * parsing both first, because string comparison follows characters.
         */
        private String paymentStartTime;
        private String paymentEndTime;
        /**
         * Primitive int, so an unset status reads as 0. No value is given a meaning here.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getPaymentName() {
            return paymentName;
        }

        public void setPaymentName(String paymentName) {
            this.paymentName = paymentName;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public String getPaymentHeadTo() {
            return paymentHeadTo;
        }

        public void setPaymentHeadTo(String paymentHeadTo) {
            this.paymentHeadTo = paymentHeadTo;
        }

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public String getPrefixCode() {
            return prefixCode;
        }

        public void setPrefixCode(String prefixCode) {
            this.prefixCode = prefixCode;
        }

        public String getPaymentStartTime() {
            return paymentStartTime;
        }

        public void setPaymentStartTime(String paymentStartTime) {
            this.paymentStartTime = paymentStartTime;
        }

        public String getPaymentEndTime() {
            return paymentEndTime;
        }

        public void setPaymentEndTime(String paymentEndTime) {
            this.paymentEndTime = paymentEndTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
