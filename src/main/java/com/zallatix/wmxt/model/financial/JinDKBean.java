/*
 * Holds one page of contract rows plus a page count, with no logic beyond field access. The outer
 * object pairs pages with a list of ListBean rows. Each row carries the organisation, amount,
 * contract time, an extension text and the contract number as strings, and two states as ints.
 * Getters return exactly what setters stored; strings and the list start null and ints start at 0.
 */
package com.zallatix.wmxt.model.financial;

import java.util.List;

public class JinDKBean {
    /**
     * Page count as set by the caller; it is 0 when never set, and nothing here compares it with
     * the list length.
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
     * Stores the given list reference without copying, so later changes to that list show through
     * getList; null is accepted.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String orgnaizationOfLine;
        private String contractMoney;
        private String contractTime;
        /**
         * The extension is kept as text, not a number, so no arithmetic is done on it here.
         */
        private String extendTimeLimitString;
        /**
         * No range check: 0 is both the unset default and a storable value.
         */
        private int makeLoansState;
        private int companyFeedback;
        private String contractNumber;

        public String getOrgnaizationOfLine() {
            return orgnaizationOfLine;
        }

        public void setOrgnaizationOfLine(String orgnaizationOfLine) {
            this.orgnaizationOfLine = orgnaizationOfLine;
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

        public String getContractNumber() {
            return contractNumber;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }
    }
}
