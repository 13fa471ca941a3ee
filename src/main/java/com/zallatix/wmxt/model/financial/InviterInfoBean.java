/*
 * Carries one record's id, name and opening details (bank, time, address, salesman, phone) as
 * seven text fields, with no validation or conversion; each getter returns the last value set, or
 * null.
 */
package com.zallatix.wmxt.model.financial;

public class InviterInfoBean {
    private String id;
    private String name;
    private String openingBank;
    /**
     * Time is kept as raw text, so any date format or ordering comes from whoever sets it.
     */
    private String openingTime;
    private String openingAddress;
    private String openingSalesmanOne;
    /**
     * Phone is kept as a String, so leading zeros and separators survive exactly as given.
     */
    private String openingTel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getOpeningAddress() {
        return openingAddress;
    }

    public void setOpeningAddress(String openingAddress) {
        this.openingAddress = openingAddress;
    }

    public String getOpeningSalesmanOne() {
        return openingSalesmanOne;
    }

    public void setOpeningSalesmanOne(String openingSalesmanOne) {
        this.openingSalesmanOne = openingSalesmanOne;
    }

    public String getOpeningTel() {
        return openingTel;
    }

    public void setOpeningTel(String openingTel) {
        this.openingTel = openingTel;
    }
}
