/*
 * Keeps three strings for the account-opening screen, an amount plus the education system and
 * school numbers, each null until its setter runs.
 */
package com.zallatix.wmxt.model;

/**
 * Description：存放开通账户界面需要的数据（只有学校Id和教育系统Id）
 */

public class OpenEnterBean {
    /**
     * The amount is text too, even though the class note lists only the two identifiers.
     */
    private String amount;
    private String eduId; // 教育系统编号
    private String schoolId; // 学校编号

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEduId() {
        return eduId;
    }

    public void setEduId(String eduId) {
        this.eduId = eduId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
