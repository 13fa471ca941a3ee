/*
 * Holds five values, four Strings plus one nested RecordDataBean, with plain accessors and no
 * logic.
 */
package com.zallatix.wmxt.model;

public class AutoPayInfoBean {
    private String serialNo;
    private String name;
    private String address;
    private String util;
    /**
     * Null until set, so code reading getRecordData().getActualAmount() must check this level
     * first.
     */
    private RecordDataBean recordData;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUtil() {
        return util;
    }

    public void setUtil(String util) {
        this.util = util;
    }

    public RecordDataBean getRecordData() {
        return recordData;
    }

    public void setRecordData(RecordDataBean recordData) {
        this.recordData = recordData;
    }

    /**
     * Static nested, so it can be built without an AutoPayInfoBean. Its three fields, actualAmount
     * included, are Strings, unlike the BigDecimal amounts of BillPageQueryBean.DataListBean, so
     * any arithmetic needs parsing first.
     */
    public static class RecordDataBean {
        private String id;
        private String createTime;
        private String actualAmount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }
    }
}
