/*
 * Holds one page of results as plain mutable state: five int counters plus a list of ListBean
 * rows, each row a flat set of fields read and written only through paired getters and setters. No
 * method computes, validates or cross-checks anything, so every value, including the counters and
 * the per-row display strings, comes from whoever fills the object. A caller builds it with the
 * implicit no-argument constructor and then calls setters in any order. Until a setter runs, ints
 * read 0, booleans read false and references read null.
 */
package com.zallatix.wmxt.model.financial;

import java.util.List;

/**
 * Declares no equals, hashCode or toString, so two instances compare equal only when they are the
 * same object, and printing one gives the default Object form.
 */
public class DaiKuanListBean {
    /**
     * pages, total, pageNum, pageSize and size are independent. No code here derives one from
     * another, so setting total to 45 and pageSize to 10 leaves pages at whatever it was, which is
     * 0 on a new object.
     */
    private int pages;
    private int total;
    private int pageNum;
    private int pageSize;
    /**
     * Not tied to list: after setList with three rows, getSize still returns its own stored value
     * until setSize is called.
     */
    private int size;
    /**
     * Null until setList runs, so a caller that iterates getList must handle null on an object
     * whose list was never set.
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

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's reference rather than a copy. Later additions or removals through either
     * the caller's list or the one returned by getList change the same list this object holds.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Being a static nested class, it holds no reference to an enclosing DaiKuanListBean and can
     * be created on its own, as new DaiKuanListBean.ListBean().
     */
    public static class ListBean{
        private int rownum;
        private int id;
        /**
         * Typed long, unlike the int bankId in DanBaoDetailBean. Copying from this field into that
         * one needs an explicit cast, which keeps only the low 32 bits of values outside the int
         * range.
         */
        private long bankId;
        private String productName;

        /**
         * loanLimit, loanLimitStart, loanLimitEnd and loanLimitStr are stored separately, and
         * nothing here keeps them consistent. Changing loanLimitStart does not alter loanLimitStr
         * or loanLimit.
         */
        private int loanLimit;
        private int loanLimitStart;
        private int loanLimitEnd;
        /**
         * The same holds for lengthOfMaturity, its Start and End ints and lengthOfMaturityStr:
         * each is set and read on its own.
         */
        private int lengthOfMaturity;
        private int lengthOfMaturityStart;
        private int lengthOfMaturityEnd;
        /**
         * guarantyStyle and paymentMethod hold ints while guarantyStyleValue and paymentMethodStr
         * hold strings. No mapping between the members of each pair exists in this class, so a
         * caller that sets one must also set the other.
         */
        private int guarantyStyle;
        private int paymentMethod;
        private String supportArea;
        private String productIntroduce;
        private String productTrait;
        private String forTheCustomer;
        private String applicationCondition;
        private String submitMaterial;
        private String contactPerson;
        private String contactPhone;
        private int issueFlag;
        private int createBy;
        /**
         * dateCreated and dateUpdated are plain strings, so no date parsing or format check
         * happens on set; whatever text is passed is returned unchanged.
         */
        private String dateCreated;
        private int updateBy;
        private String dateUpdated;

        private String type;
        /**
         * The accessors for this field are getStauts and setStauts, so code reading or writing the
         * value must use those exact names.
         */
        private String stauts;
        private String num;
        private int sum;
        private String issueWord;
        private String guarantyStyleValue;
        private String loanLimitStr;
        private String lengthOfMaturityStr;
        private String paymentMethodStr;
        private String zone;
        private String financialInstitutionsName;

        /**
         * rateStr and rateValueStr are two independent strings, and this row holds no numeric
         * rate, unlike the int rateStart and rateEnd in DanBaoDetailBean.
         */
        private String rateStr;
        /**
         * isRecommend is a String and recommendFlag is a boolean. They are separate fields, and
         * neither setter updates the other.
         */
        private String isRecommend;
        private boolean recommendFlag;
        private String rateValueStr;
        private String productType;

        /**
         * An int here and in DanBaoDetailBean, so it can be copied between them without
         * conversion, unlike recommendFlag and bankId.
         */
        private int financialInstitutionsFlag;
        private String logoFilePath;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getBankId() {
            return bankId;
        }

        public void setBankId(long bankId) {
            this.bankId = bankId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getRownum() {
            return rownum;
        }

        public void setRownum(int rownum) {
            this.rownum = rownum;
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

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(int paymentMethod) {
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

        /**
         * Under JavaBeans naming, this getter exposes a property called isRecommend, distinct from
         * the recommendFlag property exposed by isRecommendFlag.
         */
        public String getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getDateUpdated() {
            return dateUpdated;
        }

        public void setDateUpdated(String dateUpdated) {
            this.dateUpdated = dateUpdated;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStauts() {
            return stauts;
        }

        public void setStauts(String stauts) {
            this.stauts = stauts;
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

        public String getIssueWord() {
            return issueWord;
        }

        public void setIssueWord(String issueWord) {
            this.issueWord = issueWord;
        }

        public String getGuarantyStyleValue() {
            return guarantyStyleValue;
        }

        public void setGuarantyStyleValue(String guarantyStyleValue) {
            this.guarantyStyleValue = guarantyStyleValue;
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

        public String getRateStr() {
            return rateStr;
        }

        public void setRateStr(String rateStr) {
            this.rateStr = rateStr;
        }

        /**
         * Uses the is prefix that JavaBeans allows for a primitive boolean getter. It returns
         * false on a new row until setRecommendFlag(true) is called.
         */
        public boolean isRecommendFlag() {
            return recommendFlag;
        }

        public void setRecommendFlag(boolean recommendFlag) {
            this.recommendFlag = recommendFlag;
        }

        public int getFinancialInstitutionsFlag() {
            return financialInstitutionsFlag;
        }

        public void setFinancialInstitutionsFlag(int financialInstitutionsFlag) {
            this.financialInstitutionsFlag = financialInstitutionsFlag;
        }

        public String getRateValueStr() {
            return rateValueStr;
        }

        public void setRateValueStr(String rateValueStr) {
            this.rateValueStr = rateValueStr;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getLogoFilePath() {
            return logoFilePath;
        }

        public void setLogoFilePath(String logoFilePath) {
            this.logoFilePath = logoFilePath;
        }
    }

}
