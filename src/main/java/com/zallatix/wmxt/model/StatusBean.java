/*
 * Wraps a list of ListBean entries, each holding a serialno string, a type string and an isAutoPay
 * int.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class StatusBean {
    /**
     * Null until setList; the same list reference is stored and returned, so it is shared with the
     * caller.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String serialno;
        private String type;
        /**
         * An int rather than a boolean, so it accepts any value; an unset entry reads 0.
         */
        private int isAutoPay;

        public String getSerialno() {
            return serialno;
        }

        public void setSerialno(String serialno) {
            this.serialno = serialno;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getIsAutoPay() {
            return isAutoPay;
        }

        public void setIsAutoPay(int isAutoPay) {
            this.isAutoPay = isAutoPay;
        }
    }
}
