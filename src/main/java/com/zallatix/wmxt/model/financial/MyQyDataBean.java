/*
 * Holds one company record as ten flat string fields: name, basic account, update date, id,
 * register phone, unified social credit code, enterprise nature, and a contact name, phone and
 * position. There is no nesting, validation or conversion. Each getter returns what its setter
 * last stored, and every field is null until set.
 */
package com.zallatix.wmxt.model.financial;

public class MyQyDataBean {
    private String companyName;
    private String basicAccount;
    /**
     * The update date is raw text, so parsing and comparison are left to callers.
     */
    private String dateUpdated;
    /**
     * The id is a String here, so compare ids with equals rather than ==.
     */
    private String id;
    /**
     * The phone is kept as a String so leading zeros and separators survive.
     */
    private String registerPhone;
    /**
     * Stored as given, with no length or format check.
     */
    private String unifiedSocialCreditCode;
    private String enterpriseNature;
    private String contactName;
    private String contactPhone;
    private String contactPosition;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBasicAccount() {
        return basicAccount;
    }

    public void setBasicAccount(String basicAccount) {
        this.basicAccount = basicAccount;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public String getUnifiedSocialCreditCode() {
        return unifiedSocialCreditCode;
    }

    public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
        this.unifiedSocialCreditCode = unifiedSocialCreditCode;
    }

    public String getEnterpriseNature() {
        return enterpriseNature;
    }

    public void setEnterpriseNature(String enterpriseNature) {
        this.enterpriseNature = enterpriseNature;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactPosition() {
        return contactPosition;
    }

    public void setContactPosition(String contactPosition) {
        this.contactPosition = contactPosition;
    }
}
