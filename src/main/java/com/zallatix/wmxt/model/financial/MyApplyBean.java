/*
 * Holds one page of application rows plus a page count, with field access only. Each ListBean row
 * pairs a numeric applyId with the amount, product name, institution name, creation date and bank
 * feedback as strings. Getters return what setters last stored; strings and the list start null
 * and ints start at 0.
 */
package com.zallatix.wmxt.model.financial;

import java.util.List;

public class MyApplyBean {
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
        // Stores the caller's list by reference without copying.
        this.list = list;
    }

    public static class ListBean {
        /**
         * An int id, so 0 is both the default and a storable id; an unset row cannot be told apart
         * from id 0.
         */
        private int applyId;
        private String financingMoney;
        private String productName;
        private String financialInstitutionsName;
        /**
         * The creation date is kept as raw text.
         */
        private String dateCreated;
        private String bankFeedback;

        public int getApplyId() {
            return applyId;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public String getFinancingMoney() {
            return financingMoney;
        }

        public void setFinancingMoney(String financingMoney) {
            this.financingMoney = financingMoney;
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

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getBankFeedback() {
            return bankFeedback;
        }

        public void setBankFeedback(String bankFeedback) {
            this.bankFeedback = bankFeedback;
        }
    }
}
