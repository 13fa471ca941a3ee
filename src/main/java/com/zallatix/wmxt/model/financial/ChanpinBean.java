/*
 * Carries one financial product record as a mutable JavaBean: numeric ids, descriptive text, range
 * bounds, audit fields, display strings and recommendation data. Every accessor reads or writes
 * its field directly, with no validation, conversion or cross-field logic. Callers may therefore
 * set fields in any order, and nothing keeps related fields consistent with each other. Apart from
 * the two int ids and one boolean, every field is a String that starts as null.
 */
package com.zallatix.wmxt.model.financial;

public class ChanpinBean {

    /**
     * Primitive int, so an unset id reads 0 rather than null, and setId stores whatever number it
     * is given, including zero or a negative value.
     */
    private int id;
    /**
     * Also a primitive int that defaults to 0, and nothing in this class checks its value.
     */
    private int bankId;
    private String productName;
    /**
     * The rate bounds are kept as text, so comparing or sorting them needs parsing first. Nothing
     * checks that either bound is numeric or that rateStart is below rateEnd. For example, as
     * strings "10".compareTo("5") is negative, so 10 would sort before 5.
     */
    private String rateStart;
    private String rateEnd;
    /**
     * loanLimit sits beside its own start and end bounds, and none of the three is derived from
     * the others, so a caller that changes one must update the rest itself.
     */
    private String loanLimit;
    private String loanLimitStart;
    private String loanLimitEnd;
    /**
     * Same pattern as the loan limit: a single value plus start and end bounds, all plain text and
     * never reconciled by the bean.
     */
    private String lengthOfMaturity;
    private String lengthOfMaturityStart;
    private String lengthOfMaturityEnd;
    private String guarantyStyle;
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
     * issueFlag and issueWord are independent fields, so setting one leaves the other unchanged.
     */
    private String issueFlag;
    /**
     * The audit fields, dates included, are plain strings, so no date format or ordering between
     * created and updated values is enforced here.
     */
    private String createBy;
    private String dateCreated;
    private String updateBy;
    private String dateUpdated;
    private String manageProductType;
    private String productFileUrl;
    private String productFileName;
    /**
     * sum holds text rather than a number, so any arithmetic on it needs parsing first.
     */
    private String sum;
    private String issueWord;
    /**
     * productType and manageProductType are separate fields with separate setters, and neither
     * accessor consults the other.
     */
    private String productType;

    /**
     * rateValueStr is stored separately from rateStart and rateEnd, and no getter builds it from
     * them, so it stays as set by the last setRateValueStr call.
     */
    private String rateValueStr;

    /**
     * These display strings sit beside guarantyStyle, loanLimit, lengthOfMaturity and
     * paymentMethod but are filled independently, so they can disagree with the raw values if only
     * one side is updated.
     */
    private String guarantyStyleValue;
    private String loanLimitStr;
    private String lengthOfMaturityStr;
    private String paymentMethodStr;
    private String zone; //地域
    /**
     * rownum is text rather than an int, so ordering by it as a string puts "10" before "9".
     */
    private String rownum;

    /*推荐产品*/
    private String financialInstitutionsName;
    /**
     * A primitive boolean that defaults to false; its getter is named isRecommendFlag, the
     * JavaBeans form for booleans, so the bean property name is still recommendFlag.
     */
    private boolean recommendFlag;

    /**
     * Unlike recommendFlag this is a String, so its value is not limited to true or false and
     * starts as null.
     */
    private String financialInstitutionsFlag;
    /**
     * Stored as given, with no check that the path is non-empty or points anywhere.
     */
    private String logoFilePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRateStart() {
        return rateStart;
    }

    public void setRateStart(String rateStart) {
        this.rateStart = rateStart;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getRateEnd() {
        return rateEnd;
    }

    public void setRateEnd(String rateEnd) {
        this.rateEnd = rateEnd;
    }

    public String getLoanLimit() {
        return loanLimit;
    }

    public void setLoanLimit(String loanLimit) {
        this.loanLimit = loanLimit;
    }

    public String getLoanLimitStart() {
        return loanLimitStart;
    }

    public void setLoanLimitStart(String loanLimitStart) {
        this.loanLimitStart = loanLimitStart;
    }

    public String getLoanLimitEnd() {
        return loanLimitEnd;
    }

    public void setLoanLimitEnd(String loanLimitEnd) {
        this.loanLimitEnd = loanLimitEnd;
    }

    public String getLengthOfMaturity() {
        return lengthOfMaturity;
    }

    public void setLengthOfMaturity(String lengthOfMaturity) {
        this.lengthOfMaturity = lengthOfMaturity;
    }

    public String getLengthOfMaturityStart() {
        return lengthOfMaturityStart;
    }

    public void setLengthOfMaturityStart(String lengthOfMaturityStart) {
        this.lengthOfMaturityStart = lengthOfMaturityStart;
    }

    public String getLengthOfMaturityEnd() {
        return lengthOfMaturityEnd;
    }

    public void setLengthOfMaturityEnd(String lengthOfMaturityEnd) {
        this.lengthOfMaturityEnd = lengthOfMaturityEnd;
    }

    public String getGuarantyStyle() {
        return guarantyStyle;
    }

    public void setGuarantyStyle(String guarantyStyle) {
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

    public String getIssueFlag() {
        return issueFlag;
    }

    public void setIssueFlag(String issueFlag) {
        this.issueFlag = issueFlag;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public String getManageProductType() {
        return manageProductType;
    }

    public void setManageProductType(String manageProductType) {
        this.manageProductType = manageProductType;
    }

    public String getProductFileUrl() {
        return productFileUrl;
    }

    public void setProductFileUrl(String productFileUrl) {
        this.productFileUrl = productFileUrl;
    }

    public String getProductFileName() {
        return productFileName;
    }

    public void setProductFileName(String productFileName) {
        this.productFileName = productFileName;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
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

    /**
     * Shares its name with the BankListBean field, but the two beans hold separate copies and
     * nothing here copies one to the other.
     */
    public String getFinancialInstitutionsName() {
        return financialInstitutionsName;
    }

    public void setFinancialInstitutionsName(String financialInstitutionsName) {
        this.financialInstitutionsName = financialInstitutionsName;
    }

    public boolean isRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(boolean recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public String getFinancialInstitutionsFlag() {
        return financialInstitutionsFlag;
    }

    public void setFinancialInstitutionsFlag(String financialInstitutionsFlag) {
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

    /**
     * Returns the stored reference unchanged, which is null until setLogoFilePath has been called.
     */
    public String getLogoFilePath() {
        return logoFilePath;
    }

    public void setLogoFilePath(String logoFilePath) {
        this.logoFilePath = logoFilePath;
    }
}
