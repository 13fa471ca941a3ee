/*
 * Carries a new visit record as public mutable fields with no methods, so callers assign and read
 * them directly. Each issue topic comes as a pair: the problem text beside its settlement text.
 */
package com.zallatix.wmxt.model.financial;

import java.util.List;

public class ZfdjAddBean {
    public String code;
    public String visitTheme;
    public String themeId;
    public String companyName;
    public String industryName;
    public String masterDept;
    public String enterpriseScale;
    /**
     * Each entry is itself a list of Integers whose length is not fixed here, and the outer list
     * stays null until assigned.
     */
    public List<List<Integer>> enterpriseLocations;
    public String enterpriseContact;
    public String enterpriseContactPhone;
    public String bankVisited;
    public String bankVisitedPerson;

    /**
     * dateRange sits beside the separate dateVisitedStart and dateVisitedEnd strings. Nothing
     * keeps the two forms in step, so whoever fills the bean must set both consistently.
     */
    public List<String> dateRange;
    public String dateVisitedStart;
    public String dateVisitedEnd;
    public String bankVisitedDate;

    //报批事宜
    public String approvalReportIssue;
    public String approvalReportSettleIssue;
    //用地事宜
    public String landIssue;
    public String landSettleIssue;
    //环保事宜
    public String environmentProtectionIssue;
    public String environmentProtectionSettleIssue;
    //技术使用及人员事宜
    public String technicalEmploymentIssue;
    public String technicalEmploymentSettleIssue;
    //建设资金事宜
    public String moneyIssue;
    public String moneySettleIssue;
    //其他事宜
    public String otherIssue;
    public String otherSettleIssue;

    /**
     * Work amounts, sales figures and taxes are held as strings, so no numeric parsing or
     * validation happens here.
     */
    public String visitedWorkAmout;
    public String lastSellAmout;
    public String predictSellAmout;
    public String lastTaxes;
    public String thisPredictSellAmout;
    public String lastWorkAmout;
}
