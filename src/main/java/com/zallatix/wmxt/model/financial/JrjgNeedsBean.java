/*
 * Holds one page of financing request records plus a page count, and makes the whole structure
 * serializable with standard Java serialization. Each DataBean row carries fifteen string fields:
 * an id, the project, company, amount, apply date, product, institution, feedback, time limit,
 * guaranty style, purpose, project case, remark, and a contact person and phone. There is no
 * logic: getters return what setters stored. The strings and the list start null, and pages starts
 * at 0.
 */
package com.zallatix.wmxt.model.financial;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no serialVersionUID, so the JVM derives one from the class shape. Adding,
 * removing or retyping fields changes it and stops earlier serialized instances from being read
 * back.
 */
public class JrjgNeedsBean implements Serializable {
    private int pages;
    /**
     * For the outer object to serialize, the list instance itself must be serializable, such as
     * java.util.ArrayList; its DataBean elements already are.
     */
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
        this.list = list;
    }

    /**
     * Static nested and Serializable on its own, so rows can be created, stored or passed without
     * an outer instance.
     */
    public static class DataBean implements Serializable {
        /**
         * The identifier is kept as a String, not a number, so comparisons must use equals.
         */
        private String id;
        private String financingProjectName;
        private String companyName;
        /**
         * Money is text with no parsing, so the stored form is exactly what the caller set.
         */
        private String financingMoney;
        /**
         * The date is kept as raw text; ordering or parsing is left to callers.
         */
        private String applyDate;
        private String productName;
        private String financialInstitutionsName;
        private String bankFeedback;
        private String financingTimeLimit;
        private String guarantyStyle;
        private String financingPurpose;
        private String projectCase;
        private String remark;
        private String contactPerson;
        private String contactPhone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFinancingProjectName() {
            return financingProjectName;
        }

        public void setFinancingProjectName(String financingProjectName) {
            this.financingProjectName = financingProjectName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getFinancingMoney() {
            return financingMoney;
        }

        public void setFinancingMoney(String financingMoney) {
            this.financingMoney = financingMoney;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getFinancialInstitutionsName() {
            return financialInstitutionsName;
        }

        public void setFinancialInstitutionsName(String financialInstitutionsName) {
            this.financialInstitutionsName = financialInstitutionsName;
        }

        public String getBankFeedback() {
            return bankFeedback;
        }

        public void setBankFeedback(String bankFeedback) {
            this.bankFeedback = bankFeedback;
        }

        public String getFinancingTimeLimit() {
            return financingTimeLimit;
        }

        public void setFinancingTimeLimit(String financingTimeLimit) {
            this.financingTimeLimit = financingTimeLimit;
        }

        public String getGuarantyStyle() {
            return guarantyStyle;
        }

        public void setGuarantyStyle(String guarantyStyle) {
            this.guarantyStyle = guarantyStyle;
        }

        public String getFinancingPurpose() {
            return financingPurpose;
        }

        public void setFinancingPurpose(String financingPurpose) {
            this.financingPurpose = financingPurpose;
        }

        public String getProjectCase() {
            return projectCase;
        }

        public void setProjectCase(String projectCase) {
            this.projectCase = projectCase;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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
