/*
 * Holds one page of request records plus a page count. Each DataBean row stores an id, company
 * name, openingBankPerson, creation date, phone and status as strings, with no conversion. Getters
 * return what setters stored; unset values are null and pages is 0.
 */
package com.zallatix.wmxt.model.financial;

import java.util.List;

public class ResponseApplyRecordBean {
    private int pages;
    private List<DataBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        // The given list is kept by reference and shared with the caller.
        this.list = list;
    }

    public static class DataBean {
        /**
         * A String id; compare it with equals.
         */
        private String id;
        private String companyName;
        private String openingBankPerson;
        /**
         * The creation date is kept as raw text.
         */
        private String dateCreated;
        private String openingBankTel;
        /**
         * Status is a String here, so callers compare it as text, not as a number.
         */
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getOpeningBankPerson() {
            return openingBankPerson;
        }

        public void setOpeningBankPerson(String openingBankPerson) {
            this.openingBankPerson = openingBankPerson;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getOpeningBankTel() {
            return openingBankTel;
        }

        public void setOpeningBankTel(String openingBankTel) {
            this.openingBankTel = openingBankTel;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
