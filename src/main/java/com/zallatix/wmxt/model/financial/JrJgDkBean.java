/*
 * Holds one page of contract rows across companies and institutions, plus a page count, with no
 * logic beyond field access. Each ListBean row adds companyName and financialInstitutionsName to
 * the contract fields. Amounts, times and the extension are kept as strings, and the two states as
 * ints. Every getter returns what its setter last stored; unset strings and the list are null and
 * unset ints are 0.
 */
package com.zallatix.wmxt.model.financial;

import java.util.List;

public class JrJgDkBean {
    /**
     * Not tied to the list size; the holder accepts any int, including negatives.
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
     * Keeps the caller's list by reference, so the holder and the caller share one list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String companyName;
        private String contractNumber;
        /**
         * The amount stays as text, so parsing and formatting are left to callers.
         */
        private String contractMoney;
        private String contractTime;
        private String extendTimeLimitString;
        private String financialInstitutionsName;
        /**
         * Plain int without a range check; an unset row reads 0 here.
         */
        private int makeLoansState;
        private int companyFeedback;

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

        public String getContractTime() {
            return contractTime;
        }

        public void setContractTime(String contractTime) {
            this.contractTime = contractTime;
        }

        public String getExtendTimeLimitString() {
            return extendTimeLimitString;
        }

        public void setExtendTimeLimitString(String extendTimeLimitString) {
            this.extendTimeLimitString = extendTimeLimitString;
        }

        public String getFinancialInstitutionsName() {
            return financialInstitutionsName;
        }

        public void setFinancialInstitutionsName(String financialInstitutionsName) {
            this.financialInstitutionsName = financialInstitutionsName;
        }

        public int getMakeLoansState() {
            return makeLoansState;
        }

        public void setMakeLoansState(int makeLoansState) {
            this.makeLoansState = makeLoansState;
        }

        public int getCompanyFeedback() {
            return companyFeedback;
        }

        public void setCompanyFeedback(int companyFeedback) {
            this.companyFeedback = companyFeedback;
        }
    }
}
