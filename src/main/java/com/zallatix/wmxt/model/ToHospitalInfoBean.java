package com.zallatix.wmxt.model;

import java.util.List;

/**
 * Wraps a respList of RespListBean entries; each entry holds orgcode, orgname, orggrade, address
 * and orgurl as strings with no parsing.
 */
public class ToHospitalInfoBean {
    /**
     * Null until setRespList; the list is stored and returned by reference, so changes made
     * through either side are shared.
     */
    private List<RespListBean> respList;

    public List<RespListBean> getRespList() {
        return respList;
    }

    public void setRespList(List<RespListBean> respList) {
        this.respList = respList;
    }

    /**
     * Static nested, constructible as new ToHospitalInfoBean.RespListBean(); unlike the entries of
     * ToFindDoctorBean, neither class here implements Serializable.
     */
    public static class RespListBean {
        private String orgcode;
        private String orgname;
        private String orggrade;
        private String address;
        /**
         * orgurl is kept as a string; nothing here checks that it is a well-formed URL.
         */
        private String orgurl;

        public String getOrgcode() {
            return orgcode;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getOrggrade() {
            return orggrade;
        }

        public void setOrggrade(String orggrade) {
            this.orggrade = orggrade;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOrgurl() {
            return orgurl;
        }

        public void setOrgurl(String orgurl) {
            this.orgurl = orgurl;
        }
    }
}
