/*
 * Holds one product's detail record as private fields, with one getter and one setter per field,
 * and each accessor reads or writes its field directly. Most values are Strings, including
 * loanLimit, issueFlag and createBy, while id and bankId are ints and flag and show are booleans.
 * No field is derived from another, so the paired raw and Str forms agree only if the caller sets
 * both.
 */
package com.zallatix.wmxt.model.financial;

/**
 * Boolean members use is-prefixed getters (isFlag, isShow) and the rest use get; booleans start
 * false and Strings start null.
 */
public class DkDetailBean {
    private int id;
    private int bankId;
    private String productName;
    /**
     * Rate bounds are Strings, so no numeric ordering between rateStart and rateEnd is checked,
     * and a start above the end is stored as given.
     */
    private String rateStart;
    private String rateEnd;
    /**
     * loanLimit and lengthOfMaturity are Strings here, unlike the int fields of the same names in
     * DanBaoListBean.ListBean, so moving values between the two types needs a conversion that
     * fails on non-numeric text.
     */
    private String loanLimit;
    private String lengthOfMaturity;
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
     * issueFlag, createBy and updateBy are Strings in this class, so an unset value reads null
     * rather than the 0 an int would give.
     */
    private String issueFlag;
    private String createBy;
    /**
     * Date texts are kept unparsed, and empty or malformed values pass through unchanged.
     */
    private String dateCreated;
    private String updateBy;
    private String dateUpdated;
    private String financialInstitutionsName;
    private String logoFilePath;
    /**
     * flag and show are two separate booleans, each false until set; no method here clears or
     * toggles either one.
     */
    private boolean flag;
    /**
     * num and sum are both Strings, so joining them with + concatenates text rather than adding;
     * for example "2" + "3" gives "23", and they must be parsed before any arithmetic.
     */
    private String num;
    private String sum;
    private boolean show;
    /**
     * Display-form Strings that sit beside loanLimit, lengthOfMaturity, guarantyStyle,
     * paymentMethod and the rate bounds; none is computed from its source field.
     */
    private String loanLimitStr;
    private String lengthOfMaturityStr;
    private String guarantyStyleValue;
    private String paymentMethodStr;
    private String rateValueStr;

    /**
     * Returns 0 when id was never set, the same value as an explicit 0.
     */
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

    public String getLengthOfMaturity() {
        return lengthOfMaturity;
    }

    public void setLengthOfMaturity(String lengthOfMaturity) {
        this.lengthOfMaturity = lengthOfMaturity;
    }

    public String getGuarantyStyle() {
        return guarantyStyle;
    }

    /**
     * Setters accept null and overwrite the previous value without comparing it.
     */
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

    public String getFinancialInstitutionsName() {
        return financialInstitutionsName;
    }

    public void setFinancialInstitutionsName(String financialInstitutionsName) {
        this.financialInstitutionsName = financialInstitutionsName;
    }

    public String getLogoFilePath() {
        return logoFilePath;
    }

    public void setLogoFilePath(String logoFilePath) {
        this.logoFilePath = logoFilePath;
    }

    /**
     * Returns the primitive, so a caller never sees null, only false when the flag was never set.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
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

    public String getGuarantyStyleValue() {
        return guarantyStyleValue;
    }

    public void setGuarantyStyleValue(String guarantyStyleValue) {
        this.guarantyStyleValue = guarantyStyleValue;
    }

    public String getPaymentMethodStr() {
        return paymentMethodStr;
    }

    public void setPaymentMethodStr(String paymentMethodStr) {
        this.paymentMethodStr = paymentMethodStr;
    }

    public String getRateValueStr() {
        return rateValueStr;
    }

    public void setRateValueStr(String rateValueStr) {
        this.rateValueStr = rateValueStr;
    }
}
