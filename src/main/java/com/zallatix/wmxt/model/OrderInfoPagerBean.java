/*
 * Wraps a list of records under respList, without a page count. Each record keeps every field as a
 * String, including price and the date and time parts, so no number or date parsing happens here
 * and malformed values pass through unchanged. Getters return exactly what the setters stored.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class OrderInfoPagerBean {
    /**
     * Named respList, not dataList as in the sibling models, so code that walks those lists needs
     * a separate accessor here; null until set.
     */
    private List<RespListBean> respList;

    public List<RespListBean> getRespList() {
        return respList;
    }

    public void setRespList(List<RespListBean> respList) {
        this.respList = respList;
    }

    public static class RespListBean {
        private String kid;
        private String orderstatus;
        private String rcptUrl;
        private String username;
        private String orgname;
        private String officename;
        private String docname;
        /**
         * Date and time arrive as two separate strings; combining or comparing them is left to
         * callers.
         */
        private String regidate;
        private String regitime;
        /**
         * A String, so prices compared as text order character by character, e.g. "9" sorts after
         * "10".
         */
        private String price;

        public String getKid() {
            return kid;
        }

        public void setKid(String kid) {
            this.kid = kid;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getRcptUrl() {
            return rcptUrl;
        }

        public void setRcptUrl(String rcptUrl) {
            this.rcptUrl = rcptUrl;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getOfficename() {
            return officename;
        }

        public void setOfficename(String officename) {
            this.officename = officename;
        }

        public String getDocname() {
            return docname;
        }

        public void setDocname(String docname) {
            this.docname = docname;
        }

        public String getRegidate() {
            return regidate;
        }

        public void setRegidate(String regidate) {
            this.regidate = regidate;
        }

        public String getRegitime() {
            return regitime;
        }

        public void setRegitime(String regitime) {
            this.regitime = regitime;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
