/*
 * Holds one page of results: five int counters describing the page and a list of ListBean records,
 * each record a flat set of product fields. Every method here reads or writes a single field and
 * nothing else, so nothing is computed, checked or kept consistent between fields. A caller fills
 * the bean through the setters and reads it back through the getters, in any order. Unset ints
 * read as 0, and unset Strings and the list read as null.
 */
package com.zallatix.wmxt.model.financial;

import java.util.List;

/**
 * Outer page wrapper whose counters and list are independent of each other, so a list holding 7
 * items while size is still 0 is a state this class allows.
 */
public class DanBaoListBean {
    /**
     * Page count exactly as supplied; it is not derived from total and pageSize, so for total 25
     * and pageSize 10 a caller that wants them to agree must store 3 here itself.
     */
    private int pages;
    /**
     * Record count across all pages, held as an int, so a count above Integer.MAX_VALUE cannot be
     * stored.
     */
    private int total;
    /**
     * Current page number as given; no base of 0 or 1 is enforced, and negative values are
     * accepted.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Stored apart from list and never synced with list.size(), so after setList with 4 items
     * getSize still returns whatever was last set, or 0.
     */
    private int size;
    /**
     * Null until setList is called; after that getList hands back the very reference that was
     * passed in.
     */
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns the stored reference rather than a copy, so adding to or clearing the returned list
     * changes this bean; returns null if no list was set.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object as is, null included, so later changes the caller makes to
     * that list show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so instances need no enclosing DanBaoListBean. Its ints default to 0 and
     * its Strings to null, and each accessor below reads or writes one field.
     */
    public static class ListBean {
        private int id;
        private int bankId;
        private int rownum;
        private String productName;
        /**
         * One loan limit value plus a start and end pair, set independently. No
         * start-not-above-end rule is checked, so start 50 with end 10 is stored unchanged.
         */
        private int loanLimit;
        private int loanLimitStart;
        private int loanLimitEnd;
        /**
         * Same pattern as the loan limit trio: one value and a start/end pair, each an int with no
         * range check.
         */
        private int lengthOfMaturity;
        private int lengthOfMaturityStart;
        private int lengthOfMaturityEnd;
        /**
         * An int here, while guarantyStyleValue holds a String; setting one leaves the other
         * untouched.
         */
        private int guarantyStyle;
        /**
         * Kept apart from paymentMethodStr; the class copies nothing between the two.
         */
        private String paymentMethod;
        private String supportArea;
        private String productIntroduce;
        private String productTrait;
        private String forTheCustomer;
        private String applicationCondition;
        private String submitMaterial;
        private String contactPerson;
        private String contactPhone;
        /**
         * Plain int with no set of allowed values checked; an item where it was never set reads 0,
         * which cannot be told apart from an explicit 0.
         */
        private int issueFlag;
        private int createBy;
        /**
         * Date kept as raw text; no parsing or format check happens, so any string, empty or null,
         * is accepted.
         */
        private String dateCreated;
        private int updateBy;
        private String dateUpdated;
        /**
         * Its accessors are getStauts and setStauts, matching this spelling, so a rename must
         * change the field and both methods together.
         */
        private String stauts;
        private String issueWord;
        /**
         * Text counterparts of loanLimit and lengthOfMaturity. Nothing formats the ints into these
         * Strings, so they can disagree, for example loanLimit 100 while loanLimitStr is still
         * null.
         */
        private String loanLimitStr;
        private String lengthOfMaturityStr;
        private String paymentMethodStr;
        private String type;
        private String guarantyStyleValue;
        /**
         * num is a String while sum is an int, so the two cannot be combined arithmetically until
         * num is parsed, and parsing fails on non-numeric text.
         */
        private String num;
        private int sum;
        private String productType;
        private String zone;
        private String financialInstitutionsName;
        private String provinceAndCity;
        /**
         * Int flags defaulting to 0; the class encodes no meaning for their values.
         */
        private int financialInstitutionsFlag;
        private int recommendFlag;
        private String rateValueStr;
        /**
         * search, searchKey and order are plain Strings stored on the item; nothing in this class
         * applies them.
         */
        private String search;
        private String searchKey;
        private String financialInstitutionsType;
        private String order;
        private String userState;
        /**
         * Logo location kept as an opaque String, with no path or URL validation.
         */
        private String logoFilePath;

        public int getId() {
            return id;
        }

        /**
         * ListBean setters overwrite without any check, so calling one twice keeps only the last
         * value.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getBankId() {
            return bankId;
        }

        public void setBankId(int bankId) {
            this.bankId = bankId;
        }

        /**
         * Stored as given; it is not assigned from the item's position in the outer list.
         */
        public int getRownum() {
            return rownum;
        }

        public void setRownum(int rownum) {
            this.rownum = rownum;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getLoanLimit() {
            return loanLimit;
        }

        public void setLoanLimit(int loanLimit) {
            this.loanLimit = loanLimit;
        }

        public int getLoanLimitStart() {
            return loanLimitStart;
        }

        public void setLoanLimitStart(int loanLimitStart) {
            this.loanLimitStart = loanLimitStart;
        }

        public int getLoanLimitEnd() {
            return loanLimitEnd;
        }

        public void setLoanLimitEnd(int loanLimitEnd) {
            this.loanLimitEnd = loanLimitEnd;
        }

        public int getLengthOfMaturity() {
            return lengthOfMaturity;
        }

        public void setLengthOfMaturity(int lengthOfMaturity) {
            this.lengthOfMaturity = lengthOfMaturity;
        }

        public int getLengthOfMaturityStart() {
            return lengthOfMaturityStart;
        }

        public void setLengthOfMaturityStart(int lengthOfMaturityStart) {
            this.lengthOfMaturityStart = lengthOfMaturityStart;
        }

        public int getLengthOfMaturityEnd() {
            return lengthOfMaturityEnd;
        }

        public void setLengthOfMaturityEnd(int lengthOfMaturityEnd) {
            this.lengthOfMaturityEnd = lengthOfMaturityEnd;
        }

        public int getGuarantyStyle() {
            return guarantyStyle;
        }

        public void setGuarantyStyle(int guarantyStyle) {
            this.guarantyStyle = guarantyStyle;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getSupportArea() {
            return supportArea;
        }

        public void setSupportArea(String supportArea) {
            this.supportArea = supportArea;
        }

        public String getProductIntroduce() {
            return productIntroduce;
        }

        public void setProductIntroduce(String productIntroduce) {
            this.productIntroduce = productIntroduce;
        }

        public String getProductTrait() {
            return productTrait;
        }

        public void setProductTrait(String productTrait) {
            this.productTrait = productTrait;
        }

        public String getForTheCustomer() {
            return forTheCustomer;
        }

        public void setForTheCustomer(String forTheCustomer) {
            this.forTheCustomer = forTheCustomer;
        }

        public String getApplicationCondition() {
            return applicationCondition;
        }

        public void setApplicationCondition(String applicationCondition) {
            this.applicationCondition = applicationCondition;
        }

        public String getSubmitMaterial() {
            return submitMaterial;
        }

        public void setSubmitMaterial(String submitMaterial) {
            this.submitMaterial = submitMaterial;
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

        public int getIssueFlag() {
            return issueFlag;
        }

        public void setIssueFlag(int issueFlag) {
            this.issueFlag = issueFlag;
        }

        public int getCreateBy() {
            return createBy;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public int getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(int updateBy) {
            this.updateBy = updateBy;
        }

        public String getDateUpdated() {
            return dateUpdated;
        }

        public void setDateUpdated(String dateUpdated) {
            this.dateUpdated = dateUpdated;
        }

        public String getStauts() {
            return stauts;
        }

        public void setStauts(String stauts) {
            this.stauts = stauts;
        }

        public String getIssueWord() {
            return issueWord;
        }

        public void setIssueWord(String issueWord) {
            this.issueWord = issueWord;
        }

        public String getLoanLimitStr() {
            return loanLimitStr;
        }

        public void setLoanLimitStr(String loanLimitStr) {
            this.loanLimitStr = loanLimitStr;
        }

        public String getLengthOfMaturityStr() {
            return lengthOfMaturityStr;
        }

        public void setLengthOfMaturityStr(String lengthOfMaturityStr) {
            this.lengthOfMaturityStr = lengthOfMaturityStr;
        }

        public String getPaymentMethodStr() {
            return paymentMethodStr;
        }

        public void setPaymentMethodStr(String paymentMethodStr) {
            this.paymentMethodStr = paymentMethodStr;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGuarantyStyleValue() {
            return guarantyStyleValue;
        }

        public void setGuarantyStyleValue(String guarantyStyleValue) {
            this.guarantyStyleValue = guarantyStyleValue;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public String getFinancialInstitutionsName() {
            return financialInstitutionsName;
        }

        public void setFinancialInstitutionsName(String financialInstitutionsName) {
            this.financialInstitutionsName = financialInstitutionsName;
        }

        public String getProvinceAndCity() {
            return provinceAndCity;
        }

        public void setProvinceAndCity(String provinceAndCity) {
            this.provinceAndCity = provinceAndCity;
        }

        public int getFinancialInstitutionsFlag() {
            return financialInstitutionsFlag;
        }

        public void setFinancialInstitutionsFlag(int financialInstitutionsFlag) {
            this.financialInstitutionsFlag = financialInstitutionsFlag;
        }

        public int getRecommendFlag() {
            return recommendFlag;
        }

        public void setRecommendFlag(int recommendFlag) {
            this.recommendFlag = recommendFlag;
        }

        public String getRateValueStr() {
            return rateValueStr;
        }

        public void setRateValueStr(String rateValueStr) {
            this.rateValueStr = rateValueStr;
        }

        public String getSearch() {
            return search;
        }

        public void setSearch(String search) {
            this.search = search;
        }

        public String getSearchKey() {
            return searchKey;
        }

        public void setSearchKey(String searchKey) {
            this.searchKey = searchKey;
        }

        public String getFinancialInstitutionsType() {
            return financialInstitutionsType;
        }

        public void setFinancialInstitutionsType(String financialInstitutionsType) {
            this.financialInstitutionsType = financialInstitutionsType;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getUserState() {
            return userState;
        }

        public void setUserState(String userState) {
            this.userState = userState;
        }

        public String getLogoFilePath() {
            return logoFilePath;
        }

        public void setLogoFilePath(String logoFilePath) {
            this.logoFilePath = logoFilePath;
        }
    }
}
