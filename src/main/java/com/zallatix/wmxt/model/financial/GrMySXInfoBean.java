/*
 * Holds one page of contract rows together with a page count, as a mutable holder with no logic of
 * its own. The outer object pairs pages with a list of ListBean rows. Each row keeps the contract
 * number, start and end times and amount as text, and two states as ints. Nothing is computed or
 * checked: each getter returns what its setter last stored. Unset fields keep Java defaults, which
 * are null for strings and the list and 0 for ints.
 */
package com.zallatix.wmxt.model.financial;

import java.util.List;

public class GrMySXInfoBean {
    private int pages;
    /**
     * setList keeps the caller's list by reference and getList returns that same object, so
     * changes made through either side are shared.
     */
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

    public static class ListBean {
        private String orgnaizationOfLine;
        private String contractNumber;
        private String contractStartTime;
        private String contractEndTime;
        private String contractMoney;
        private int loanRightState;
        private int companyFeedback;

        public String getOrgnaizationOfLine() {
            return orgnaizationOfLine;
        }

        public void setOrgnaizationOfLine(String orgnaizationOfLine) {
            this.orgnaizationOfLine = orgnaizationOfLine;
        }

        public String getContractNumber() {
            return contractNumber;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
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

        public String getContractMoney() {
            return contractMoney;
        }

        public void setContractMoney(String contractMoney) {
            this.contractMoney = contractMoney;
        }

        public int getLoanRightState() {
            return loanRightState;
        }

        public void setLoanRightState(int loanRightState) {
            this.loanRightState = loanRightState;
        }

        public int getCompanyFeedback() {
            return companyFeedback;
        }

        public void setCompanyFeedback(int companyFeedback) {
            this.companyFeedback = companyFeedback;
        }
    }
}
