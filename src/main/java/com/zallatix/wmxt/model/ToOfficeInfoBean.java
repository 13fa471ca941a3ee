/*
 * Wraps a respList of RespListBean entries, each pairing an officecode string with an officename
 * string.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class ToOfficeInfoBean {
    /**
     * Null until setRespList; held by reference, so the caller's list is shared.
     */
    private List<RespListBean> respList;

    public List<RespListBean> getRespList() {
        return respList;
    }

    public void setRespList(List<RespListBean> respList) {
        this.respList = respList;
    }

    /**
     * Static nested class with no validation; both strings start null.
     */
    public static class RespListBean {
        private String officecode;
        private String officename;

        public String getOfficecode() {
            return officecode;
        }

        public void setOfficecode(String officecode) {
            this.officecode = officecode;
        }

        public String getOfficename() {
            return officename;
        }

        public void setOfficename(String officename) {
            this.officename = officename;
        }
    }
}
