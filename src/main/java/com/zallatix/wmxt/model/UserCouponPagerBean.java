/*
 * Holds one page of coupon entries: totalPage gives the page count and dataList the entries for
 * this page. Each DataListBean carries a validity window as two strings, an int status and a
 * nested SpcCouponRespBean with a name and an int usageType. Reading a coupon's name therefore
 * goes entry.getSpcCouponResp().getName(), and the nested bean is null until set.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class UserCouponPagerBean {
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

    public static class DataListBean {
        /**
         * The window bounds are kept as text; nothing here parses or compares them, so any
         * ordering or expiry check must parse them first.
         */
        private String effectTimeStart;
        private String effectTimeEnd;
        private int status;
        private SpcCouponRespBean spcCouponResp;

        public String getEffectTimeStart() {
            return effectTimeStart;
        }

        public void setEffectTimeStart(String effectTimeStart) {
            this.effectTimeStart = effectTimeStart;
        }

        public String getEffectTimeEnd() {
            return effectTimeEnd;
        }

        public void setEffectTimeEnd(String effectTimeEnd) {
            this.effectTimeEnd = effectTimeEnd;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public SpcCouponRespBean getSpcCouponResp() {
            return spcCouponResp;
        }

        public void setSpcCouponResp(SpcCouponRespBean spcCouponResp) {
            this.spcCouponResp = spcCouponResp;
        }

        /**
         * usageType defaults to 0 when unset, like status above.
         */
        public static class SpcCouponRespBean {
            private String name;
            private int usageType;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getUsageType() {
                return usageType;
            }

            public void setUsageType(int usageType) {
                this.usageType = usageType;
            }
        }
    }
}
