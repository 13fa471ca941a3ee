/*
 * Wraps one list of nested records, each holding six string fields with getter and setter pairs.
 * The list and every field start as null, and setters store references as given, without copies or
 * checks.
 */
package com.zallatix.wmxt.model.jkda;

import java.util.List;

public class UpOrgBean {
    /**
     * Null until set. The getter returns this same reference, so edits to the returned list change
     * this bean.
     */
    private List<OrgVoListBean> orgVoList;

    public List<OrgVoListBean> getOrgVoList() {
        return orgVoList;
    }

    public void setOrgVoList(List<OrgVoListBean> orgVoList) {
        this.orgVoList = orgVoList;
    }

    /**
     * Static nested class, so a record can be created without an outer UpOrgBean. All six fields
     * are unvalidated strings and may be null.
     */
    public static class OrgVoListBean {
        private String orgname;
        private String orglevel;
        private String devalue;
        private String orgtype;
        private String address;
        private String phone;

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getOrglevel() {
            return orglevel;
        }

        public void setOrglevel(String orglevel) {
            this.orglevel = orglevel;
        }

        public String getDevalue() {
            return devalue;
        }

        public void setDevalue(String devalue) {
            this.devalue = devalue;
        }

        public String getOrgtype() {
            return orgtype;
        }

        public void setOrgtype(String orgtype) {
            this.orgtype = orgtype;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
