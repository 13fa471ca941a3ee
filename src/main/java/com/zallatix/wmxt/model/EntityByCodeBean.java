/*
 * Carries a settlement-day flag with its explanation text, a maintenance flag with its explanation
 * text, and a status code, each set and read through plain accessors.
 */
package com.zallatix.wmxt.model;

public class EntityByCodeBean {
    private boolean isSettlementDay;
    private String monthlySettlementExplain;
    /**
     * Unset ints read as 0, so a 0 here cannot be told apart from a value that was never set.
     */
    private int maintainFlag;
    private String maintainExplain;
    private int status;

    /**
     * The doubled "Is" follows JavaBeans naming for a boolean field called isSettlementDay, so the
     * bean property name stays isSettlementDay.
     */
    public boolean isIsSettlementDay() {
        return isSettlementDay;
    }

    public void setIsSettlementDay(boolean isSettlementDay) {
        this.isSettlementDay = isSettlementDay;
    }

    public String getMonthlySettlementExplain() {
        return monthlySettlementExplain;
    }

    public void setMonthlySettlementExplain(String monthlySettlementExplain) {
        this.monthlySettlementExplain = monthlySettlementExplain;
    }

    public int getMaintainFlag() {
        return maintainFlag;
    }

    public void setMaintainFlag(int maintainFlag) {
        this.maintainFlag = maintainFlag;
    }

    public String getMaintainExplain() {
        return maintainExplain;
    }

    public void setMaintainExplain(String maintainExplain) {
        this.maintainExplain = maintainExplain;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
