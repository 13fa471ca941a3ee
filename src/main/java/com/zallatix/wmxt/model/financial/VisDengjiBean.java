/*
 * Holds four int counters named total, pageNum, pageSize and pages, plus a list of nested ListBean
 * entries. Every method only stores or returns a field, so nothing here computes, validates or
 * reconciles values. ListBean is a flat record of mostly String values with the same plain
 * accessors. Neither class implements Serializable, so writing either with ObjectOutputStream
 * throws NotSerializableException, unlike VisitRegisterDetailBean and its nested types.
 */
package com.zallatix.wmxt.model.financial;

import java.util.List;

public class VisDengjiBean {

    /**
     * Starts at 0 and is not tied to the list: with total 25 and a list of 10 entries, both are
     * kept exactly as set.
     */
    private int total;
    /**
     * Stored with no range check, so negative or out-of-range page numbers pass through unchanged.
     */
    private int pageNum;
    /**
     * A pageSize of 0 is accepted, and since no division happens here nothing fails on it.
     */
    private int pageSize;
    /**
     * Never derived from total and pageSize: after setTotal(25) and setPageSize(10), getPages()
     * still returns 0 until setPages(3) is called.
     */
    private int pages;
    /**
     * Null until setList runs, so iterating getList() on a fresh instance throws
     * NullPointerException.
     */
    private List<ListBean> list;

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

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Returns the field itself rather than a copy, so adding to the returned list changes this
     * object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each field is independent: no setter touches another field and none checks format, so a bad
     * value is only found when a caller uses it.
     */
    public static class ListBean {

        /**
         * Declared as an int, so an unset id reads 0 and cannot be told apart from a stored 0.
         */
        private int id;
        private String visitTheme;
        /**
         * Start and end are plain text that is never parsed or compared, so an end earlier than
         * the start is stored as given.
         */
        private String dateVisitedStart;
        private String dateVisitedEnd;
        private String companyName;
        private String code;
        private String industryName;
        private String enterpriseScale;
        private String enterpriseLocation;
        private String masterDept;
        /**
         * This field, the other *Amout fields and lastTaxes are all Strings, so "1200.5" stays
         * text and any sum or comparison needs the caller to parse it first.
         */
        private String lastSellAmout;
        private String thisPredictSellAmout;
        /**
         * Has no link in code to thisPredictSellAmout; the two are stored separately and never
         * compared.
         */
        private String predictSellAmout;
        private String moneyIssue;
        /**
         * Each *Issue field pairs by name with a *SettleIssue field, but the two are separate, so
         * setting one leaves its partner null.
         */
        private String moneySettleIssue;
        private String landIssue;
        private String landSettleIssue;
        private String environmentProtectionIssue;
        private String environmentProtectionSettleIssue;
        private String approvalReportIssue;
        private String approvalReportSettleIssue;
        private String technicalEmploymentIssue;
        private String technicalEmploymentSettleIssue;
        /**
         * otherIssue and otherSettleIssue follow the same pairing rule as the issue fields above.
         */
        private String otherIssue;
        private String otherSettleIssue;
        /**
         * Contact and phone are free text with no format check, and both an empty string and null
         * are kept as given.
         */
        private String enterpriseContact;
        private String enterpriseContactPhone;
        /**
         * bankVisited, bankVisitedDate and bankVisitedPerson are set one by one and none requires
         * the others, so a date may exist without a person.
         */
        private String bankVisited;
        private String bankVisitedDate;
        private String bankVisitedPerson;
        /**
         * Declared as an int here but as a String in VisitRegisterDetailBean.DetailBean, so the
         * value 7 here matches "7" there only after explicit conversion.
         */
        private int themeId;
        /**
         * Not looked up from themeId, so the pair stays consistent only if the caller sets both.
         */
        private String themeName;
        private String lastTaxes;
        private String lastWorkAmout;

        /**
         * Returns the raw text with no rounding or number formatting applied.
         */
        public String getLastTaxes() {
            return lastTaxes;
        }

        public void setLastTaxes(String lastTaxes) {
            this.lastTaxes = lastTaxes;
        }

        public String getLastWorkAmout() {
            return lastWorkAmout;
        }

        public void setLastWorkAmout(String lastWorkAmout) {
            this.lastWorkAmout = lastWorkAmout;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVisitTheme() {
            return visitTheme;
        }

        public void setVisitTheme(String visitTheme) {
            this.visitTheme = visitTheme;
        }

        public String getDateVisitedStart() {
            return dateVisitedStart;
        }

        public void setDateVisitedStart(String dateVisitedStart) {
            this.dateVisitedStart = dateVisitedStart;
        }

        public String getDateVisitedEnd() {
            return dateVisitedEnd;
        }

        public void setDateVisitedEnd(String dateVisitedEnd) {
            this.dateVisitedEnd = dateVisitedEnd;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public String getEnterpriseScale() {
            return enterpriseScale;
        }

        public void setEnterpriseScale(String enterpriseScale) {
            this.enterpriseScale = enterpriseScale;
        }

        /**
         * Holds a single String here, while VisitRegisterDetailBean.DetailBean adds a separate
         * integer-list form that has no counterpart in this class.
         */
        public String getEnterpriseLocation() {
            return enterpriseLocation;
        }

        public void setEnterpriseLocation(String enterpriseLocation) {
            this.enterpriseLocation = enterpriseLocation;
        }

        public String getMasterDept() {
            return masterDept;
        }

        public void setMasterDept(String masterDept) {
            this.masterDept = masterDept;
        }

        public String getLastSellAmout() {
            return lastSellAmout;
        }

        public void setLastSellAmout(String lastSellAmout) {
            this.lastSellAmout = lastSellAmout;
        }

        public String getThisPredictSellAmout() {
            return thisPredictSellAmout;
        }

        public void setThisPredictSellAmout(String thisPredictSellAmout) {
            this.thisPredictSellAmout = thisPredictSellAmout;
        }

        public String getPredictSellAmout() {
            return predictSellAmout;
        }

        public void setPredictSellAmout(String predictSellAmout) {
            this.predictSellAmout = predictSellAmout;
        }

        public String getMoneyIssue() {
            return moneyIssue;
        }

        public void setMoneyIssue(String moneyIssue) {
            this.moneyIssue = moneyIssue;
        }

        public String getMoneySettleIssue() {
            return moneySettleIssue;
        }

        public void setMoneySettleIssue(String moneySettleIssue) {
            this.moneySettleIssue = moneySettleIssue;
        }

        public String getLandIssue() {
            return landIssue;
        }

        public void setLandIssue(String landIssue) {
            this.landIssue = landIssue;
        }

        public String getLandSettleIssue() {
            return landSettleIssue;
        }

        public void setLandSettleIssue(String landSettleIssue) {
            this.landSettleIssue = landSettleIssue;
        }

        public String getEnvironmentProtectionIssue() {
            return environmentProtectionIssue;
        }

        public void setEnvironmentProtectionIssue(String environmentProtectionIssue) {
            this.environmentProtectionIssue = environmentProtectionIssue;
        }

        public String getEnvironmentProtectionSettleIssue() {
            return environmentProtectionSettleIssue;
        }

        public void setEnvironmentProtectionSettleIssue(String environmentProtectionSettleIssue) {
            this.environmentProtectionSettleIssue = environmentProtectionSettleIssue;
        }

        public String getApprovalReportIssue() {
            return approvalReportIssue;
        }

        public void setApprovalReportIssue(String approvalReportIssue) {
            this.approvalReportIssue = approvalReportIssue;
        }

        public String getApprovalReportSettleIssue() {
            return approvalReportSettleIssue;
        }

        public void setApprovalReportSettleIssue(String approvalReportSettleIssue) {
            this.approvalReportSettleIssue = approvalReportSettleIssue;
        }

        public String getTechnicalEmploymentIssue() {
            return technicalEmploymentIssue;
        }

        public void setTechnicalEmploymentIssue(String technicalEmploymentIssue) {
            this.technicalEmploymentIssue = technicalEmploymentIssue;
        }

        public String getTechnicalEmploymentSettleIssue() {
            return technicalEmploymentSettleIssue;
        }

        public void setTechnicalEmploymentSettleIssue(String technicalEmploymentSettleIssue) {
            this.technicalEmploymentSettleIssue = technicalEmploymentSettleIssue;
        }

        public String getOtherIssue() {
            return otherIssue;
        }

        public void setOtherIssue(String otherIssue) {
            this.otherIssue = otherIssue;
        }

        public String getOtherSettleIssue() {
            return otherSettleIssue;
        }

        public void setOtherSettleIssue(String otherSettleIssue) {
            this.otherSettleIssue = otherSettleIssue;
        }

        public String getEnterpriseContact() {
            return enterpriseContact;
        }

        public void setEnterpriseContact(String enterpriseContact) {
            this.enterpriseContact = enterpriseContact;
        }

        public String getEnterpriseContactPhone() {
            return enterpriseContactPhone;
        }

        public void setEnterpriseContactPhone(String enterpriseContactPhone) {
            this.enterpriseContactPhone = enterpriseContactPhone;
        }

        public String getBankVisited() {
            return bankVisited;
        }

        public void setBankVisited(String bankVisited) {
            this.bankVisited = bankVisited;
        }

        public String getBankVisitedDate() {
            return bankVisitedDate;
        }

        public void setBankVisitedDate(String bankVisitedDate) {
            this.bankVisitedDate = bankVisitedDate;
        }

        public String getBankVisitedPerson() {
            return bankVisitedPerson;
        }

        public void setBankVisitedPerson(String bankVisitedPerson) {
            this.bankVisitedPerson = bankVisitedPerson;
        }

        /**
         * Returns 0 when setThemeId was never called.
         */
        public int getThemeId() {
            return themeId;
        }

        public void setThemeId(int themeId) {
            this.themeId = themeId;
        }

        public String getThemeName() {
            return themeName;
        }

        /**
         * Accepts null or empty text without complaint.
         */
        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }
    }
}
