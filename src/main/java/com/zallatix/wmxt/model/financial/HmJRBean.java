/*
 * Holds a product record as private fields, with one getter and one setter per field, and each
 * accessor reads or writes its field directly. Its types mix those of the other beans: bankId is a
 * String here but an int in DkDetailBean, while issueFlag, createBy, updateBy, num and sum are
 * ints. Nothing is computed or validated, so callers own the agreement between raw fields and
 * their Str forms.
 */
package com.zallatix.wmxt.model.financial;

/**
 * Unset ints read 0, unset booleans read false and unset Strings read null.
 */
public class HmJRBean {
    private int id;
    /**
     * A String here, so a bankId taken from an int field must be converted; for example
     * String.valueOf(12) gives "12".
     */
    private String bankId;
    private String productName;
    /**
     * Rate bounds are text, so no ordering between rateStart and rateEnd is checked.
     */
    private String rateStart;
    private String rateEnd;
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
    private int issueFlag;
    /**
     * deleteFlag is a String while issueFlag is an int, and the class fixes no set of values for
     * either.
     */
    private String deleteFlag;
    private int createBy;
    private String dateCreated;
    private int updateBy;
    private String dateUpdated;
    private String financialInstitutionsName;
    private String logoFilePath;
    /**
     * This field appears in none of DanBaoListBean, DkDetailBean or HmNewsBean, and it is stored
     * as given.
     */
    private String characteristicPlate;
    private boolean flag;
    /**
     * num and sum are ints here but Strings in DkDetailBean, so copying between the two needs
     * parsing that fails on non-numeric text.
     */
    private int num;
    private int sum;
    private boolean show;
    private String loanLimitStr;
    private String rateValueStr;
    /**
     * The accessors for stauts sit after getLogoFilePath rather than in field order, which has no
     * effect on behaviour.
     */
    private String stauts;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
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

    /**
     * Returns 0 when unset, which cannot be told apart from an explicit 0.
     */
    public int getIssueFlag() {
        return issueFlag;
    }

    public void setIssueFlag(int issueFlag) {
        this.issueFlag = issueFlag;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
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

    public String getStauts() {
        return stauts;
    }

    public void setStauts(String stauts) {
        this.stauts = stauts;
    }

    public String getCharacteristicPlate() {
        return characteristicPlate;
    }

    public void setCharacteristicPlate(String characteristicPlate) {
        this.characteristicPlate = characteristicPlate;
    }

    /**
     * isFlag and isShow return primitives, so an unset value reads false and never null.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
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

    /**
     * loanLimitStr and rateValueStr are independent of loanLimit and the rate bounds; setting
     * loanLimit does not refresh loanLimitStr.
     */
    public void setLoanLimitStr(String loanLimitStr) {
        this.loanLimitStr = loanLimitStr;
    }

    public String getRateValueStr() {
        return rateValueStr;
    }

    public void setRateValueStr(String rateValueStr) {
        this.rateValueStr = rateValueStr;
    }
}
