/*
 * Holds one page of demand records: pages carries the page count and list the ListBean entries,
 * each a flat record with ids, amounts, names, contacts and an issueFlag. The outer and inner
 * classes are both Serializable, so a page can be stored or passed as one object. The list is kept
 * by reference, so changes made through getList affect this holder.
 */
package com.zallatix.wmxt.model.financial;

import java.io.Serializable;
import java.util.List;

public class DemandBean implements Serializable {
    /**
     * pages defaults to 0 when unset, which a caller cannot tell apart from a genuine zero page
     * count.
     */
    private int pages;
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * id is an int here, unlike the String ids in the other beans shown, so it defaults to 0
         * and cannot be null.
         */
        private int id;
        private String financingProjectName;
        private String financingMoney;
        private String financingTimeLimit;
        /**
         * guarantyStyleValue and financingPurposeValue are stored as plain strings beside the
         * other fields, with no paired code fields in this record.
         */
        private String guarantyStyleValue;
        private String financingPurposeValue;
        private String bankName;
        private String productName;
        /**
         * dateCreated is text; sorting records by date requires parsing it.
         */
        private String dateCreated;
        /**
         * issueFlag is a bare int with no constants defined here; 0 is both the unset default and
         * a possible stored value.
         */
        private int issueFlag;
        private String contactPerson;
        private String contactPhone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFinancingProjectName() {
            return financingProjectName;
        }

        public void setFinancingProjectName(String financingProjectName) {
            this.financingProjectName = financingProjectName;
        }

        public String getFinancingMoney() {
            return financingMoney;
        }

        public void setFinancingMoney(String financingMoney) {
            this.financingMoney = financingMoney;
        }

        public String getFinancingTimeLimit() {
            return financingTimeLimit;
        }

        public void setFinancingTimeLimit(String financingTimeLimit) {
            this.financingTimeLimit = financingTimeLimit;
        }

        public String getGuarantyStyleValue() {
            return guarantyStyleValue;
        }

        public void setGuarantyStyleValue(String guarantyStyleValue) {
            this.guarantyStyleValue = guarantyStyleValue;
        }

        public String getFinancingPurposeValue() {
            return financingPurposeValue;
        }

        public void setFinancingPurposeValue(String financingPurposeValue) {
            this.financingPurposeValue = financingPurposeValue;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public int getIssueFlag() {
            return issueFlag;
        }

        public void setIssueFlag(int issueFlag) {
            this.issueFlag = issueFlag;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }
    }
}
