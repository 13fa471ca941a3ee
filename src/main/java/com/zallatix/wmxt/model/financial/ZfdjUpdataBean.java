/*
 * Carries an edited visit record as public mutable fields with no methods. It covers basic company
 * data, the visit theme, issue and settlement pairs, loan details and figures, all stored as
 * assigned.
 */
package com.zallatix.wmxt.model.financial;

import java.util.List;

public class ZfdjUpdataBean {

    /**
     * id is a String, unlike the int id of the news bean, and stays null until set.
     */
    public String id;
    //基本信息
    public String companyName;
    public String industryName;
    public String masterDept;
    public String enterpriseScale;
    /**
     * The single enterpriseLocation string and the nested enterpriseLocations list are independent
     * fields, and neither is built from the other.
     */
    public String enterpriseLocation;
    public String enterpriseContact;
    public String enterpriseContactPhone;
    public String createBy;
    public String updateBy;
    public String dateCreated;
    public String dateUpdated;
    public List<List<Integer>> enterpriseLocations;
    //主题行
    public String visitTheme;
    public String themeId;
    public String themeName;
    public String bankVisited;
    public String bankVisitedDate;
    /**
     * dateRange and the dateVisitedStart and dateVisitedEnd strings are not linked, so a caller
     * changing one must update the others itself.
     */
    public List<String> dateRange;
    public String bankVisitedPerson;
    public String dateVisitedStart;
    public String dateVisitedEnd;
    //处理结果
    public String approvalReportIssue;
    public String approvalReportSettleIssue;
    public String landIssue;
    public String landSettleIssue;
    public String environmentProtectionIssue;
    public String environmentProtectionSettleIssue;
    public String technicalEmploymentIssue;
    public String technicalEmploymentSettleIssue;
    public String moneyIssue;
    public String moneySettleIssue;
    public String otherIssue;
    public String otherSettleIssue;
    /**
     * Loan dates, amounts and rates are plain text, so formats and numeric ranges are not checked
     * here.
     */
    public String makeLoanDate;
    public String makeLoanAmout;
    public String makeLoanRate;
    public String applyLoanDate;
    public String applyLoanAmout;
    public String applyLoanType;
    /**
     * supportAreaCode and supportAreaStr are set separately, and no lookup derives one from the
     * other.
     */
    public String supportAreaCode;
    public String supportAreaStr;
    //续航计划
    public String lastWorkAmout;
    public String lastSellAmout;
    public String lastTaxes;
    public String predictSellAmout;
    public String visitedWorkAmout;
    public String thisPredictSellAmout;

    public String code;
}
