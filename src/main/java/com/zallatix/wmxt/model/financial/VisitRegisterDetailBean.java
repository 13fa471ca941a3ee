/*
 * Serializable container that pairs one DetailBean record with a list of ListBean entries.
 * DetailBean is a flat set of mostly String values plus one List<List<Integer>>, and ListBean
 * carries a String id, an int visitId and two String values. Every method only stores or returns a
 * field, so each getter yields exactly what its setter last received and unset references stay
 * null. Nothing links a ListBean's visitId to the DetailBean's id, so any pairing between the two
 * depends on whoever fills the object.
 */
package com.zallatix.wmxt.model.financial;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so Java computes one from the class structure. Adding, removing or
 * retyping a field of this class changes that value, and bytes written before the change then fail
 * to deserialize with InvalidClassException. The nested types declare none either, so the same
 * holds for each of them, and both implement Serializable, which the detail and list fields need
 * in order to be written.
 */
public class VisitRegisterDetailBean implements Serializable {

    /**
     * Null until setDetail runs, so a chained call such as getDetail().getId() on a fresh instance
     * throws NullPointerException.
     */
    private DetailBean detail;
    /**
     * Serialization writes the list's runtime object, so it must be a serializable List such as
     * ArrayList; the getter returns this same reference, not a copy.
     */
    private List<ListBean> list;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Carries every field of VisDengjiBean.ListBean, with themeId as a String instead of an int.
     * It adds loan, creator, timestamp, support-area, enterpriseLocations and visitedWorkAmout
     * fields, all of which are dropped when data is copied into that smaller type.
     */
    public static class DetailBean implements Serializable {

        /**
         * Declared as an int, so an unset id reads 0, while the ListBean id below is a String and
         * reads null.
         */
        private int id;
        private String visitTheme;
        /**
         * Dates are plain text that is never parsed or compared, so an end date before the start
         * date is kept as given.
         */
        private String dateVisitedStart;
        private String dateVisitedEnd;
        private String companyName;
        private String code;
        private String industryName;
        private String enterpriseScale;
        /**
         * Independent of enterpriseLocations: this is one String and that is a list of integer
         * lists, and neither setter updates the other, so the two can disagree.
         */
        private String enterpriseLocation;
        private String masterDept;
        /**
         * Amounts here, in the other *Amout fields, in lastTaxes and in makeLoanRate are Strings,
         * so "1200.5" and "1200.50" count as different values until a caller parses them.
         */
        private String lastSellAmout;
        private String thisPredictSellAmout;
        private String predictSellAmout;
        /**
         * Each *Issue field pairs by name with a *SettleIssue field, but setting one leaves its
         * partner untouched, or null if it was never set.
         */
        private String moneyIssue;
        private String moneySettleIssue;
        private String landIssue;
        private String landSettleIssue;
        private String environmentProtectionIssue;
        private String environmentProtectionSettleIssue;
        private String approvalReportIssue;
        private String approvalReportSettleIssue;
        private String technicalEmploymentIssue;
        private String technicalEmploymentSettleIssue;
        private String otherIssue;
        private String otherSettleIssue;
        private String enterpriseContact;
        private String enterpriseContactPhone;
        /**
         * The three bankVisited fields are set separately and none depends on another, so any
         * subset of them may be null.
         */
        private String bankVisited;
        private String bankVisitedDate;
        private String bankVisitedPerson;
        /**
         * The applyLoan* and makeLoan* fields are independent Strings; nothing requires
         * makeLoanDate to follow applyLoanDate or makeLoanAmout to stay within applyLoanAmout.
         */
        private String applyLoanDate;
        private String applyLoanAmout;
        private String applyLoanType;
        private String makeLoanDate;
        private String makeLoanAmout;
        private String makeLoanRate;
        /**
         * createBy, updateBy, dateCreated and dateUpdated are filled only by their setters and
         * nothing here stamps them, so dateUpdated stays null unless a caller sets it.
         */
        private String createBy;
        private String updateBy;
        private String dateCreated;
        private String dateUpdated;
        /**
         * Declared as a String here but as an int in VisDengjiBean.ListBean, so the int 7 there
         * corresponds to "7" here only after explicit conversion, and an empty string has no int
         * form.
         */
        private String themeId;
        private String themeName;
        /**
         * supportAreaStr and supportAreaCode are stored apart, so changing one leaves the other as
         * it was.
         */
        private String supportAreaStr;
        private String supportAreaCode;
        /**
         * Nested lists such as [[1, 2], [3]] are stored as given; inner lists may differ in
         * length, and null elements are not rejected.
         */
        private List<List<Integer>> enterpriseLocations;
        private String lastTaxes;
        private String lastWorkAmout;
        /**
         * Has no counterpart in VisDengjiBean.ListBean.
         */
        private String visitedWorkAmout;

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

        public String getLastTaxes() {
            return lastTaxes;
        }

        public void setLastTaxes(String lastTaxes) {
            this.lastTaxes = lastTaxes;
        }

        public String getPredictSellAmout() {
            return predictSellAmout;
        }

        public void setPredictSellAmout(String predictSellAmout) {
            this.predictSellAmout = predictSellAmout;
        }

        public String getLastWorkAmout() {
            return lastWorkAmout;
        }

        public void setLastWorkAmout(String lastWorkAmout) {
            this.lastWorkAmout = lastWorkAmout;
        }

        public String getVisitedWorkAmout() {
            return visitedWorkAmout;
        }

        public void setVisitedWorkAmout(String visitedWorkAmout) {
            this.visitedWorkAmout = visitedWorkAmout;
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

        public String getApplyLoanDate() {
            return applyLoanDate;
        }

        public void setApplyLoanDate(String applyLoanDate) {
            this.applyLoanDate = applyLoanDate;
        }

        public String getApplyLoanAmout() {
            return applyLoanAmout;
        }

        public void setApplyLoanAmout(String applyLoanAmout) {
            this.applyLoanAmout = applyLoanAmout;
        }

        public String getApplyLoanType() {
            return applyLoanType;
        }

        public void setApplyLoanType(String applyLoanType) {
            this.applyLoanType = applyLoanType;
        }

        public String getMakeLoanDate() {
            return makeLoanDate;
        }

        public void setMakeLoanDate(String makeLoanDate) {
            this.makeLoanDate = makeLoanDate;
        }

        public String getMakeLoanAmout() {
            return makeLoanAmout;
        }

        public void setMakeLoanAmout(String makeLoanAmout) {
            this.makeLoanAmout = makeLoanAmout;
        }

        public String getMakeLoanRate() {
            return makeLoanRate;
        }

        public void setMakeLoanRate(String makeLoanRate) {
            this.makeLoanRate = makeLoanRate;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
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

        /**
         * Returns null, not 0, when the value was never set.
         */
        public String getThemeId() {
            return themeId;
        }

        public void setThemeId(String themeId) {
            this.themeId = themeId;
        }

        public String getThemeName() {
            return themeName;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        public String getSupportAreaStr() {
            return supportAreaStr;
        }

        public void setSupportAreaStr(String supportAreaStr) {
            this.supportAreaStr = supportAreaStr;
        }

        public String getSupportAreaCode() {
            return supportAreaCode;
        }

        public void setSupportAreaCode(String supportAreaCode) {
            this.supportAreaCode = supportAreaCode;
        }

        /**
         * Returns the stored outer list itself, so adding to it or to an inner list changes this
         * bean.
         */
        public List<List<Integer>> getEnterpriseLocations() {
            return enterpriseLocations;
        }

        /**
         * Keeps the reference that is passed in; null is accepted and later returned.
         */
        public void setEnterpriseLocations(List<List<Integer>> enterpriseLocations) {
            this.enterpriseLocations = enterpriseLocations;
        }
    }

    /**
     * Holds one entry per list element. id is a String and visitId an int, so a fresh instance
     * reports null for id but 0 for visitId.
     */
    public static class ListBean implements Serializable {

        private String id;
        /**
         * Not checked against DetailBean.id, so 0 means either unset or a stored 0.
         */
        private int visitId;
        /**
         * Path and name are kept separately; nothing joins them or checks that either one is
         * non-empty.
         */
        private String attachmentPath;
        private String attachmentName;

        public String getId() {
            return id;
        }

        /**
         * Accepts any text, including null, and stores it without trimming.
         */
        public void setId(String id) {
            this.id = id;
        }

        public int getVisitId() {
            return visitId;
        }

        /**
         * Accepts negative values because there is no range check.
         */
        public void setVisitId(int visitId) {
            this.visitId = visitId;
        }

        public String getAttachmentPath() {
            return attachmentPath;
        }

        public void setAttachmentPath(String attachmentPath) {
            this.attachmentPath = attachmentPath;
        }

        /**
         * Returns the raw stored text, or null if it was never set.
         */
        public String getAttachmentName() {
            return attachmentName;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }
    }
}
