/*
 * Holds one row of a line list as a flat mutable record. It carries an id, line text fields, four
 * run-time strings, a price, a direction and the start and end station names. Each value is set
 * and read through a paired accessor that stores or returns it unchanged. Unlike
 * GetLineDetailBean, it does not implement Serializable and carries no nested station records.
 */
package com.zallatix.wmxt.model;

public class GetLineListBean {

    /**
     * Primitive id that defaults to 0 when never set.
     */
    private int id;
    private String chLineID;
    private String chRemark;
    private String iSRunTimeF;
    private String iSRunTimeE;
    private String iXRunTimeF;
    private String iXRunTimeE;
    private String gmtCreate;
    private String gmtModify;
    private int price;
    /**
     * Primitive, so a direction that was never set reads as 0.
     */
    private int iDirection;
    private String startStation;
    private String endStation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChLineID() {
        return chLineID;
    }

    public void setChLineID(String chLineID) {
        this.chLineID = chLineID;
    }

    public String getChRemark() {
        return chRemark;
    }

    public void setChRemark(String chRemark) {
        this.chRemark = chRemark;
    }

    /**
     * JavaBeans naming leaves a name unchanged when its first two letters are both capitals. So
     * getISRunTimeF maps to the property ISRunTimeF rather than the field name iSRunTimeF, and
     * tools that read accessors see a different name than tools that read fields. The same holds
     * for the other three run-time accessors and for getIDirection.
     */
    public String getISRunTimeF() {
        return iSRunTimeF;
    }

    public void setISRunTimeF(String iSRunTimeF) {
        this.iSRunTimeF = iSRunTimeF;
    }

    public String getISRunTimeE() {
        return iSRunTimeE;
    }

    public void setISRunTimeE(String iSRunTimeE) {
        this.iSRunTimeE = iSRunTimeE;
    }

    public String getIXRunTimeF() {
        return iXRunTimeF;
    }

    public void setIXRunTimeF(String iXRunTimeF) {
        this.iXRunTimeF = iXRunTimeF;
    }

    public String getIXRunTimeE() {
        return iXRunTimeE;
    }

    public void setIXRunTimeE(String iXRunTimeE) {
        this.iXRunTimeE = iXRunTimeE;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getIDirection() {
        return iDirection;
    }

    public void setIDirection(int iDirection) {
        this.iDirection = iDirection;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }
}
