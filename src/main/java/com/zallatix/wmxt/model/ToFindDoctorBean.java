/*
 * Holds a respList of RespListBean entries with doccode, docname, docjobname and price strings;
 * both classes implement Serializable, so the object graph can be written with Java serialization.
 */
package com.zallatix.wmxt.model;

import java.io.Serializable;
import java.util.List;

public class ToFindDoctorBean implements Serializable {
    /**
     * Null until set and held by reference; serialization also needs the stored list instance
     * itself to be serializable.
     */
    private List<RespListBean> respList;

    public List<RespListBean> getRespList() {
        return respList;
    }

    public void setRespList(List<RespListBean> respList) {
        this.respList = respList;
    }

    public static class RespListBean implements Serializable {
        private String doccode;
        private String docname;
        private String docjobname;
        /**
         * price is a string, so numeric use requires parsing by the caller.
         */
        private String price;

        public String getDoccode() {
            return doccode;
        }

        public void setDoccode(String doccode) {
            this.doccode = doccode;
        }

        public String getDocname() {
            return docname;
        }

        public void setDocname(String docname) {
            this.docname = docname;
        }

        public String getDocjobname() {
            return docjobname;
        }

        public void setDocjobname(String docjobname) {
            this.docjobname = docjobname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
