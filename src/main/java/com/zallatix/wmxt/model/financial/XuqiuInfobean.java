/*
 * Mutable record of two int values and fourteen String values, each exposed by a plain getter and
 * setter with no parsing, checks or derived values. The int fields default to 0, and every String
 * field defaults to null until its setter runs.
 */
package com.zallatix.wmxt.model.financial;

public class XuqiuInfobean {
    /**
     * An unset id reads 0, the same as a stored 0, so 0 cannot mark a missing record here.
     */
    private int id;
    private int companyId;//关联企业ID
    /**
     * Stored as text, so "100" and "100.00" are different values here, and numeric comparison or
     * sums need the caller to parse it.
     */
    private String financingMoney;//融资金额
    private String financingTimeLimit;//融资时限
    private String guarantyStyle;//担保方式
    private String remark;//备注
    private String financingProjectName;//融资项目名称
    private String financingPurpose;//融资用途
    private String projectCase;//项目情况
    private String contactPerson;//联系人
    private String contactPhone;//联系电话
    /**
     * dateCreated, dateUpdated and submitTime are filled only through their setters and never
     * compared, so submitTime may precede dateCreated without any error.
     */
    private String dateCreated;//创建时间
    private String dateUpdated;//更新时间
    private String submitTime;//提交时间
    /**
     * A String, while companyId is an int, so joining on ids of both kinds needs a conversion such
     * as 5 to "5".
     */
    private String bankId;//银行id
    private String bankProductId;//银行产品id

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getFinancingMoney() {
        return financingMoney;
    }

    public void setFinancingMoney(String financingMoney) {
        this.financingMoney = financingMoney;
    }

    public String getFinancingTimeLimit() {
        return financingTimeLimit;
    }

    public void setFinancingTimeLimit(String financingTimeLimit) {
        this.financingTimeLimit = financingTimeLimit;
    }

    public String getGuarantyStyle() {
        return guarantyStyle;
    }

    public void setGuarantyStyle(String guarantyStyle) {
        this.guarantyStyle = guarantyStyle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFinancingProjectName() {
        return financingProjectName;
    }

    public void setFinancingProjectName(String financingProjectName) {
        this.financingProjectName = financingProjectName;
    }

    public String getFinancingPurpose() {
        return financingPurpose;
    }

    public void setFinancingPurpose(String financingPurpose) {
        this.financingPurpose = financingPurpose;
    }

    public String getProjectCase() {
        return projectCase;
    }

    public void setProjectCase(String projectCase) {
        this.projectCase = projectCase;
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

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankProductId() {
        return bankProductId;
    }

    /**
     * Accepts null or empty text, and no link to bankId is checked.
     */
    public void setBankProductId(String bankProductId) {
        this.bankProductId = bankProductId;
    }
}
