/*
 * Wraps one list of nested records, each a flat set of 25 string fields with a getter and setter
 * pair. Callers build a record, fill it through its setters, and add it to the list passed to
 * setHealthyCheckUpVos. Nothing here parses, checks or derives any value, so numeric-looking
 * fields are carried exactly as text. Every field, including the list itself, is null until set.
 */
package com.zallatix.wmxt.model.jkda;

import java.util.List;

public class UpHealthCheckUpBean {
    /**
     * Null until setHealthyCheckUpVos is called, so readers must handle a null list as well as an
     * empty one.
     */
    private List<HealthyCheckUpVosBean> healthyCheckUpVos;

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it show in
     * this object.
     */
    public List<HealthyCheckUpVosBean> getHealthyCheckUpVos() {
        return healthyCheckUpVos;
    }

    /**
     * Stores the caller's list reference as given, with no copy. A null argument is accepted and
     * makes the getter return null again.
     */
    public void setHealthyCheckUpVos(List<HealthyCheckUpVosBean> healthyCheckUpVos) {
        this.healthyCheckUpVos = healthyCheckUpVos;
    }

    /**
     * Static, so records can be created on their own without an enclosing UpHealthCheckUpBean
     * instance.
     */
    public static class HealthyCheckUpVosBean {
        /**
         * Every field of a record is a String, so values such as height, weight or bmi are not
         * checked for being numbers, ranges or units.
         */
        private String name;
        /**
         * The head-prefixed fields are stored separately from name, and nothing here keeps them
         * consistent with it or with each other.
         */
        private String headSexcode;
        private String headBirthday;
        private String headIdcard;
        private String headAddress;
        private String headContactno;
        private String tjdwmc;
        private String tw;
        private String pulserate;
        private String hxpl;
        /**
         * These four fields are separate values with independent setters. Setting one leaves the
         * others untouched, and no relation between them is checked.
         */
        private String lefsbp;
        private String lefdbp;
        private String rigsbp;
        private String rigdbp;
        /**
         * height, weight and bmi are set independently. bmi is stored as given and is never
         * computed from the other two here, so changing height or weight does not update it.
         */
        private String height;
        private String weight;
        private String bmi;
        private String viseyelef;
        private String viseyerig;
        private String scrhrthr;
        private String visaud;
        /**
         * Kept as free text: no date or other format is enforced, so callers must agree on the
         * format themselves.
         */
        private String zjrq;
        private String tjdwbh;
        /**
         * Free text like the rest, and accepted as null or empty.
         */
        private String authororganizationText;
        /**
         * Stored as given: nothing here checks that it is unique across the records in the list.
         */
        private String phrid;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadSexcode() {
            return headSexcode;
        }

        public void setHeadSexcode(String headSexcode) {
            this.headSexcode = headSexcode;
        }

        public String getHeadBirthday() {
            return headBirthday;
        }

        public void setHeadBirthday(String headBirthday) {
            this.headBirthday = headBirthday;
        }

        public String getHeadIdcard() {
            return headIdcard;
        }

        public void setHeadIdcard(String headIdcard) {
            this.headIdcard = headIdcard;
        }

        public String getHeadAddress() {
            return headAddress;
        }

        public void setHeadAddress(String headAddress) {
            this.headAddress = headAddress;
        }

        public String getHeadContactno() {
            return headContactno;
        }

        public void setHeadContactno(String headContactno) {
            this.headContactno = headContactno;
        }

        public String getTjdwmc() {
            return tjdwmc;
        }

        public void setTjdwmc(String tjdwmc) {
            this.tjdwmc = tjdwmc;
        }

        public String getTw() {
            return tw;
        }

        public void setTw(String tw) {
            this.tw = tw;
        }

        public String getPulserate() {
            return pulserate;
        }

        public void setPulserate(String pulserate) {
            this.pulserate = pulserate;
        }

        public String getHxpl() {
            return hxpl;
        }

        public void setHxpl(String hxpl) {
            this.hxpl = hxpl;
        }

        public String getLefsbp() {
            return lefsbp;
        }

        public void setLefsbp(String lefsbp) {
            this.lefsbp = lefsbp;
        }

        public String getLefdbp() {
            return lefdbp;
        }

        public void setLefdbp(String lefdbp) {
            this.lefdbp = lefdbp;
        }

        public String getRigsbp() {
            return rigsbp;
        }

        public void setRigsbp(String rigsbp) {
            this.rigsbp = rigsbp;
        }

        public String getRigdbp() {
            return rigdbp;
        }

        public void setRigdbp(String rigdbp) {
            this.rigdbp = rigdbp;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public String getViseyelef() {
            return viseyelef;
        }

        public void setViseyelef(String viseyelef) {
            this.viseyelef = viseyelef;
        }

        public String getViseyerig() {
            return viseyerig;
        }

        public void setViseyerig(String viseyerig) {
            this.viseyerig = viseyerig;
        }

        public String getScrhrthr() {
            return scrhrthr;
        }

        public void setScrhrthr(String scrhrthr) {
            this.scrhrthr = scrhrthr;
        }

        public String getVisaud() {
            return visaud;
        }

        public void setVisaud(String visaud) {
            this.visaud = visaud;
        }

        public String getZjrq() {
            return zjrq;
        }

        public void setZjrq(String zjrq) {
            this.zjrq = zjrq;
        }

        public String getTjdwbh() {
            return tjdwbh;
        }

        public void setTjdwbh(String tjdwbh) {
            this.tjdwbh = tjdwbh;
        }

        public String getAuthororganizationText() {
            return authororganizationText;
        }

        public void setAuthororganizationText(String authororganizationText) {
            this.authororganizationText = authororganizationText;
        }

        public String getPhrid() {
            return phrid;
        }

        public void setPhrid(String phrid) {
            this.phrid = phrid;
        }
    }
}
