/*
 * Holds the fields of a single product record as plain mutable state, with one getter and one
 * setter per field and no other behaviour. Besides the record fields, it carries rateStart and
 * rateEnd ints and string fields named search, searchKey, order, userState and
 * financialInstitutionsType. All are stored the same way, with no check on what they hold. Several
 * fields share names with DaiKuanListBean.ListBean but differ in type, so code moving values
 * between the two must convert them.
 */
package com.zallatix.wmxt.model.financial;

/**
 * With no declared constructor it gets the implicit public no-argument one, so a new instance
 * reads 0 for every int and null for every String until a setter runs. It declares no equals or
 * hashCode, so equality is by identity.
 */
public class DanBaoDetailBean {

    private int id;
    /**
     * An int here, whereas DaiKuanListBean.ListBean keeps recommendFlag as a boolean. Copying
     * between them needs an explicit mapping, since Java has no conversion between int and
     * boolean.
     */
    private int recommendFlag;
    private int financialInstitutionsFlag;
    private String provinceAndCity;
    /**
     * rateStart and rateEnd are independent ints, and nothing here checks that rateStart is at
     * most rateEnd. A caller can store 5 and 2 and get both back unchanged.
     */
    private int rateStart;
    private int rateEnd;
    private String financialInstitutionsName;
    private String contactPerson;
    private String lengthOfMaturityStr;
    private String paymentMethodStr;
    private String productName;
    private String supportArea;
    private String productTrait;
    private String dateCreated;
    private int issueFlag;
    private String guarantyStyleValue;
    private String contactPhone;
    private String type;
    private String applicationCondition;
    private int lengthOfMaturity;
    private String issueWord;
    private String forTheCustomer;
    private int loanLimit;
    private String loanLimitStr;
    /**
     * An int, while ListBean declares bankId as long. Assigning this value to that field widens
     * implicitly, but the reverse direction needs a cast.
     */
    private int bankId;
    private String submitMaterial;
    private int guarantyStyle;
    private String rateValueStr;
    private String productIntroduce;
    private String num;
    private String dateUpdated;
    private int sum;
    /**
     * The Start and End fields for lengthOfMaturity and loanLimit sit beside lengthOfMaturity,
     * loanLimit and their Str strings, with no code relating them, so each must be set on its own.
     */
    private int lengthOfMaturityStart;
    private int lengthOfMaturityEnd;
    private int loanLimitStart;
    private int loanLimitEnd;
    private String logoFilePath;
    private String financialInstitutionsType;
    /**
     * search and searchKey are separate strings with no link between them. Setting one leaves the
     * other null on a new object.
     */
    private String search;
    private String searchKey;
    private int createBy;
    private int updateBy;

    /**
     * order is returned exactly as set, and this class neither interprets it nor restricts its
     * values.
     */
    private String order;
    /**
     * userState is stored as a String without checks, and a new instance returns null from
     * getUserState until setUserState runs.
     */
    private String userState;
    private String productType;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public int getBankId() {
        return bankId;
    }

    /**
     * Takes an int, so a long bankId from ListBean must be cast before it can be passed here.
     * Values outside the int range change on that cast.
     */
    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getRateStart() {
        return rateStart;
    }

    public void setRateStart(int rateStart) {
        this.rateStart = rateStart;
    }

    public int getRateEnd() {
        return rateEnd;
    }

    public void setRateEnd(int rateEnd) {
        this.rateEnd = rateEnd;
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

    public int getRecommendFlag() {
        return recommendFlag;
    }

    /**
     * Accepts any int, not just 0 or 1. For example, setRecommendFlag(7) makes getRecommendFlag
     * return 7.
     */
    public void setRecommendFlag(int recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public int getFinancialInstitutionsFlag() {
        return financialInstitutionsFlag;
    }

    public void setFinancialInstitutionsFlag(int financialInstitutionsFlag) {
        this.financialInstitutionsFlag = financialInstitutionsFlag;
    }

    public String getProvinceAndCity() {
        return provinceAndCity;
    }

    public void setProvinceAndCity(String provinceAndCity) {
        this.provinceAndCity = provinceAndCity;
    }

    public String getFinancialInstitutionsName() {
        return financialInstitutionsName;
    }

    public void setFinancialInstitutionsName(String financialInstitutionsName) {
        this.financialInstitutionsName = financialInstitutionsName;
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


    public String getGuarantyStyleValue() {
        return guarantyStyleValue;
    }

    public void setGuarantyStyleValue(String guarantyStyleValue) {
        this.guarantyStyleValue = guarantyStyleValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRateValueStr() {
        return rateValueStr;
    }

    public void setRateValueStr(String rateValueStr) {
        this.rateValueStr = rateValueStr;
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

    public String getLogoFilePath() {
        return logoFilePath;
    }

    public void setLogoFilePath(String logoFilePath) {
        this.logoFilePath = logoFilePath;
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

    /**
     * Stores the string as given, and nothing in this class compares it with
     * financialInstitutionsFlag or financialInstitutionsName.
     */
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
}
