/*
 * Holds one page of contract rows plus a page count, with field access only. Each ListBean row
 * keeps the company, contract number, amount, start and end times, institution name and two
 * states, all as strings. Getters return exactly what setters last stored; unset strings and the
 * list are null and pages is 0.
 */
package com.zallatix.wmxt.model.financial;

import java.util.List;

public class JrjgSXBean {
    /**
     * Any int is accepted; nothing ties it to how many rows the list holds.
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

    /**
     * The list is stored by reference, so later edits by the caller appear in getList; null is
     * accepted.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String companyName;
        private String contractNumber;
        /**
         * The amount is text; no numeric parsing happens here.
         */
        private String contractMoney;
        private String contractStartTime;
        private String contractEndTime;
        private String financialInstitutionsName;
        /**
         * Held as a String here, whereas GrMySXInfoBean stores loanRightState as an int, so values
         * cannot be copied between the two without conversion.
         */
        private String loanRightState;
        private String companyFeedback;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getContractNumber() {
            return contractNumber;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }

        public String getContractMoney() {
            return contractMoney;
        }

        public void setContractMoney(String contractMoney) {
            this.contractMoney = contractMoney;
        }

        public String getContractStartTime() {
            return contractStartTime;
        }

        public void setContractStartTime(String contractStartTime) {
            this.contractStartTime = contractStartTime;
        }

        public String getContractEndTime() {
            return contractEndTime;
        }

        public void setContractEndTime(String contractEndTime) {
            this.contractEndTime = contractEndTime;
        }

        public String getFinancialInstitutionsName() {
            return financialInstitutionsName;
        }

        public void setFinancialInstitutionsName(String financialInstitutionsName) {
            this.financialInstitutionsName = financialInstitutionsName;
        }

        public String getLoanRightState() {
            return loanRightState;
        }

        public void setLoanRightState(String loanRightState) {
            this.loanRightState = loanRightState;
        }

        public String getCompanyFeedback() {
            return companyFeedback;
        }

        public void setCompanyFeedback(String companyFeedback) {
            this.companyFeedback = companyFeedback;
        }
    }
}
