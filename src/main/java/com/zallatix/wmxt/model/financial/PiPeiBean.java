/*
 * Holds one page of product rows plus a page count, with field access only. Each ListBean row
 * pairs an int id with the institution name, product name, loan limit, length of maturity and
 * guaranty style as strings. Getters return what setters stored; strings and the list start null
 * and ints start at 0.
 */
package com.zallatix.wmxt.model.financial;

import java.util.List;

public class PiPeiBean {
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
        // Keeps the caller's list by reference; no copy is made.
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String financialInstitutionsName;
        private String productName;
        /**
         * The limit stays as text, so a numeric comparison needs parsing by the caller.
         */
        private String loanLimit;
        /**
         * Maturity is text as well, with no unit enforced here.
         */
        private String lengthOfMaturity;
        private String guarantyStyle;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFinancialInstitutionsName() {
            return financialInstitutionsName;
        }

        public void setFinancialInstitutionsName(String financialInstitutionsName) {
            this.financialInstitutionsName = financialInstitutionsName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getLoanLimit() {
            return loanLimit;
        }

        public void setLoanLimit(String loanLimit) {
            this.loanLimit = loanLimit;
        }

        public String getLengthOfMaturity() {
            return lengthOfMaturity;
        }

        public void setLengthOfMaturity(String lengthOfMaturity) {
            this.lengthOfMaturity = lengthOfMaturity;
        }

        public String getGuarantyStyle() {
            return guarantyStyle;
        }

        public void setGuarantyStyle(String guarantyStyle) {
            this.guarantyStyle = guarantyStyle;
        }
    }
}
