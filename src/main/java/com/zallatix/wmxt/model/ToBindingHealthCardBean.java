/*
 * Wraps an int error code, an error text and a nested DataBean holding a cardholder's details such
 * as card type and number, name, sex, birthday, phone numbers and an SMS code. Both classes only
 * store values; nothing checks or converts them. data starts null and errcode starts 0, so callers
 * must null-check getData() before reading any cardholder field, and cannot tell an unset errcode
 * from an explicit 0.
 */
package com.zallatix.wmxt.model;

public class ToBindingHealthCardBean {

    private int errcode;
    private String errtext;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrtext() {
        return errtext;
    }

    public void setErrtext(String errtext) {
        this.errtext = errtext;
    }

    /**
     * Returns the stored DataBean reference itself, so changes made through it are visible from
     * this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created on its own; eleven of its twenty fields are typed
     * Object, and those need a runtime type check before any cast.
     */
    public static class DataBean {

        private Object orgcode;
        /**
         * Card type is a String here, unlike the int cardType in ToAgentconfirmBean.
         */
        private String cardtype;
        private String cardno;
        private String username;
        /**
         * Typed Object rather than boolean, so a reader must check what kind of value was stored.
         */
        private Object is_realname;
        private String usersex;
        private String birthday;
        private Object ylzffs;
        /**
         * usertel and link_phone are separate String fields; setting one leaves the other
         * unchanged.
         */
        private String usertel;
        /**
         * Kept as a String, so any leading zeros in the code are preserved.
         */
        private String smscode;
        private Object authcode;
        /**
         * Accessors keep the underscore, as getLink_phone and setLink_phone; the same holds for
         * is_realname, hj_address and marital_status.
         */
        private String link_phone;
        private Object address;
        private Object hj_address;
        private Object jgname;
        private String gjcode;
        private Object marital_status;
        private Object mzcode;
        private Object jobtype;
        private Object jobunit;

        public Object getOrgcode() {
            return orgcode;
        }

        public void setOrgcode(Object orgcode) {
            this.orgcode = orgcode;
        }

        public String getCardtype() {
            return cardtype;
        }

        public void setCardtype(String cardtype) {
            this.cardtype = cardtype;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public Object getIs_realname() {
            return is_realname;
        }

        public void setIs_realname(Object is_realname) {
            this.is_realname = is_realname;
        }

        public String getUsersex() {
            return usersex;
        }

        public void setUsersex(String usersex) {
            this.usersex = usersex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public Object getYlzffs() {
            return ylzffs;
        }

        public void setYlzffs(Object ylzffs) {
            this.ylzffs = ylzffs;
        }

        public String getUsertel() {
            return usertel;
        }

        public void setUsertel(String usertel) {
            this.usertel = usertel;
        }

        public String getSmscode() {
            return smscode;
        }

        public void setSmscode(String smscode) {
            this.smscode = smscode;
        }

        public Object getAuthcode() {
            return authcode;
        }

        public void setAuthcode(Object authcode) {
            this.authcode = authcode;
        }

        public String getLink_phone() {
            return link_phone;
        }

        public void setLink_phone(String link_phone) {
            this.link_phone = link_phone;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getHj_address() {
            return hj_address;
        }

        public void setHj_address(Object hj_address) {
            this.hj_address = hj_address;
        }

        public Object getJgname() {
            return jgname;
        }

        public void setJgname(Object jgname) {
            this.jgname = jgname;
        }

        public String getGjcode() {
            return gjcode;
        }

        public void setGjcode(String gjcode) {
            this.gjcode = gjcode;
        }

        public Object getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(Object marital_status) {
            this.marital_status = marital_status;
        }

        public Object getMzcode() {
            return mzcode;
        }

        public void setMzcode(Object mzcode) {
            this.mzcode = mzcode;
        }

        public Object getJobtype() {
            return jobtype;
        }

        public void setJobtype(Object jobtype) {
            this.jobtype = jobtype;
        }

        public Object getJobunit() {
            return jobunit;
        }

        public void setJobunit(Object jobunit) {
            this.jobunit = jobunit;
        }
    }
}
