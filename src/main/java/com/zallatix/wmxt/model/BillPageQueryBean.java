/*
 * One page of bill rows: a page count and a list of DataListBean entries, each row holding
 * thirteen fields with plain accessors and no logic of its own.
 */
package com.zallatix.wmxt.model;

import java.math.BigDecimal;
import java.util.List;

public class BillPageQueryBean {
    /**
     * An int, so 0 when the value was never set; this class does not check it against the list
     * size.
     */
    private int totalPage;
    /**
     * Null, not an empty list, until set, so loops over getDataList need a null check.
     */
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

    /**
     * Static nested, so rows can be built on their own.
     */
    public static class DataListBean {
        private String id;
        private String orderNo;
        private String disResource;
        /**
         * BigDecimal keeps the exact decimal; compare amounts with compareTo, since equals also
         * weighs scale: 2.0 and 2.00 give equals false but compareTo 0.
         */
        private BigDecimal oriAmount;
        /**
         * oriAmount and actualAmount are separate values; nothing here derives one from the other.
         */
        private BigDecimal actualAmount;
        private String note;
        /**
         * The three times are plain Strings; no parsing or ordering happens in this class.
         */
        private String transTime;
        private String payTime;
        private String createTime;
        private String icon;
        /**
         * status is text while payType and type are ints that read 0 when unset, so 0 cannot be
         * told from a missing value.
         */
        private String status;
        private int payType;
        private int type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getDisResource() {
            return disResource;
        }

        public void setDisResource(String disResource) {
            this.disResource = disResource;
        }

        public BigDecimal getOriAmount() {
            return oriAmount;
        }

        public void setOriAmount(BigDecimal oriAmount) {
            this.oriAmount = oriAmount;
        }

        public BigDecimal getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(BigDecimal actualAmount) {
            this.actualAmount = actualAmount;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getTransTime() {
            return transTime;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
