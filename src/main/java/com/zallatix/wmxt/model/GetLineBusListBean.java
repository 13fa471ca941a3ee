/*
 * Holds one bus's record on a line: identifiers, state codes, position and speed readings, and the
 * wait figures named in the field comments. Each field has a getter and setter and nothing else,
 * so no figure is derived here. waitingMinutes and the two distances hold whatever was passed to
 * their setters. Getters are declared in a different order from the fields, which has no effect on
 * behaviour.
 */
package com.zallatix.wmxt.model;

import java.io.Serializable;

/**
 * Serializable is implemented with no declared serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field makes copies serialized earlier fail to read
 * back. Every field is a String or a primitive, so the whole object serializes without extra
 * handling.
 */
public class GetLineBusListBean implements Serializable {

    /**
     * bvisible, byDetailloopNum and the other String fields hold text exactly as given and default
     * to null; no number inside them is parsed.
     */
    private String bvisible;
    private String busGps;
    private String byDetailloopNum;
    /**
     * The int fields default to 0 when never set, so a missing byState or byType reads the same as
     * code 0.
     */
    private int byLoopNum;
    private int byOnLine;
    private int byState;
    private int byType;
    private String bonStation;
    /**
     * Stays 0.0 until set; nothing here keeps it in step with waitingStationNum or waitingMinutes.
     */
    private double waitingDistanceInMeter;//与等待站的绝对距离单位米
    private String cbusEventReason;
    private String chAttribute;
    private String chBusId;
    private String chBusName;
    private String chIP;
    private String chLineID;
    private String chManNum;
    private String chRemark;
    private String chStation;
    private String chStationName;
    private String chTel;
    private String dwDateTime;
    private String dwId;
    /**
     * flatitude and flongitude are separate doubles that default to 0.0, so an unset position
     * reads as 0.0, 0.0 rather than as missing. busGps is a separate String and is not parsed into
     * these.
     */
    private double flatitude;
    private double flongitude;
    /**
     * Set on its own; no method here computes it from flatitude and flongitude.
     */
    private double fromMeDistanceInMeter;//与我的绝对距离单位米
    /**
     * gmtCreate, gmtModify and dwDateTime are Strings, so their time format is whatever was
     * stored, and times are never ordered or compared here.
     */
    private String gmtCreate;
    private String gmtModify;
    private int icoorY;
    /**
     * idirection, ispeed and istationNo are ints, while chStation and chStationName are Strings.
     * The numeric and text station values can therefore differ, and nothing here reconciles them.
     */
    private int idirection;
    private String ienterSpeed;
    private String ienterStationTime;
    private String ihistogramSpeedCount;
    private String imaxSpeed;
    /**
     * ionStation is a boolean while bonStation is a String; the two are stored separately, and
     * either can be set without the other.
     */
    private boolean ionStation;
    private int iorder;
    /**
     * iqueueID is a String while iorder is an int; they are stored separately, and neither is
     * checked against the other.
     */
    private String iqueueID;
    private int ispeed;
    private int istationNo;
    private int itmpBus;
    private String iunDirNum;
    private String iunDirPart;
    /**
     * Whole minutes only, so a value such as 2.7 has to be rounded or cut to 2 or 3 before it can
     * be passed to the setter.
     */
    private int waitingMinutes;// 还需要等待的分钟数
    /**
     * Defaults to 0, which reads the same as a real count of 0.
     */
    private int waitingStationNum;  // 等待站个数

    public String getDwId() {
        return dwId;
    }

    public void setDwId(String dwId) {
        this.dwId = dwId;
    }

    public String getChBusId() {
        return chBusId;
    }

    public void setChBusId(String chBusId) {
        this.chBusId = chBusId;
    }

    public String getChLineID() {
        return chLineID;
    }

    public void setChLineID(String chLineID) {
        this.chLineID = chLineID;
    }

    public String getChTel() {
        return chTel;
    }

    public void setChTel(String chTel) {
        this.chTel = chTel;
    }

    public String getChBusName() {
        return chBusName;
    }

    public void setChBusName(String chBusName) {
        this.chBusName = chBusName;
    }

    public String getChRemark() {
        return chRemark;
    }

    public void setChRemark(String chRemark) {
        this.chRemark = chRemark;
    }

    public String getChIP() {
        return chIP;
    }

    public void setChIP(String chIP) {
        this.chIP = chIP;
    }

    public int getByOnLine() {
        return byOnLine;
    }

    public void setByOnLine(int byOnLine) {
        this.byOnLine = byOnLine;
    }

    public int getByType() {
        return byType;
    }

    public void setByType(int byType) {
        this.byType = byType;
    }

    public int getByState() {
        return byState;
    }

    public void setByState(int byState) {
        this.byState = byState;
    }

    public String getByDetailloopNum() {
        return byDetailloopNum;
    }

    public void setByDetailloopNum(String byDetailloopNum) {
        this.byDetailloopNum = byDetailloopNum;
    }

    public String getChStation() {
        return chStation;
    }

    public void setChStation(String chStation) {
        this.chStation = chStation;
    }

    public String getChAttribute() {
        return chAttribute;
    }

    public void setChAttribute(String chAttribute) {
        this.chAttribute = chAttribute;
    }

    public String getChManNum() {
        return chManNum;
    }

    public void setChManNum(String chManNum) {
        this.chManNum = chManNum;
    }

    public String getBusGps() {
        return busGps;
    }

    public void setBusGps(String busGps) {
        this.busGps = busGps;
    }

    public int getByLoopNum() {
        return byLoopNum;
    }

    public void setByLoopNum(int byLoopNum) {
        this.byLoopNum = byLoopNum;
    }

    public String getChStationName() {
        return chStationName;
    }

    public void setChStationName(String chStationName) {
        this.chStationName = chStationName;
    }

    public String getDwDateTime() {
        return dwDateTime;
    }

    public void setDwDateTime(String dwDateTime) {
        this.dwDateTime = dwDateTime;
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


    public double getWaitingDistanceInMeter() {
        return waitingDistanceInMeter;
    }

    public void setWaitingDistanceInMeter(double waitingDistanceInMeter) {
        this.waitingDistanceInMeter = waitingDistanceInMeter;
    }

    public int getWaitingStationNum() {
        return waitingStationNum;
    }

    public void setWaitingStationNum(int waitingStationNum) {
        this.waitingStationNum = waitingStationNum;
    }

    public int getWaitingMinutes() {
        return waitingMinutes;
    }

    public void setWaitingMinutes(int waitingMinutes) {
        this.waitingMinutes = waitingMinutes;
    }

    public double getFromMeDistanceInMeter() {
        return fromMeDistanceInMeter;
    }

    public void setFromMeDistanceInMeter(double fromMeDistanceInMeter) {
        this.fromMeDistanceInMeter = fromMeDistanceInMeter;
    }

    public String getBvisible() {
        return bvisible;
    }

    public void setBvisible(String bvisible) {
        this.bvisible = bvisible;
    }

    public int getIstationNo() {
        return istationNo;
    }

    public void setIstationNo(int istationNo) {
        this.istationNo = istationNo;
    }

    public int getIdirection() {
        return idirection;
    }

    public void setIdirection(int idirection) {
        this.idirection = idirection;
    }

    public int getIspeed() {
        return ispeed;
    }

    public void setIspeed(int ispeed) {
        this.ispeed = ispeed;
    }

    public double getFlongitude() {
        return flongitude;
    }

    public void setFlongitude(double flongitude) {
        this.flongitude = flongitude;
    }

    public double getFlatitude() {
        return flatitude;
    }

    public void setFlatitude(double flatitude) {
        this.flatitude = flatitude;
    }

    public int getItmpBus() {
        return itmpBus;
    }

    public void setItmpBus(int itmpBus) {
        this.itmpBus = itmpBus;
    }

    public String getIqueueID() {
        return iqueueID;
    }

    public void setIqueueID(String iqueueID) {
        this.iqueueID = iqueueID;
    }

    public int getIorder() {
        return iorder;
    }

    public void setIorder(int iorder) {
        this.iorder = iorder;
    }

    public int getIcoorY() {
        return icoorY;
    }

    public void setIcoorY(int icoorY) {
        this.icoorY = icoorY;
    }

    public String getCbusEventReason() {
        return cbusEventReason;
    }

    public void setCbusEventReason(String cbusEventReason) {
        this.cbusEventReason = cbusEventReason;
    }

    public String getBonStation() {
        return bonStation;
    }

    public void setBonStation(String bonStation) {
        this.bonStation = bonStation;
    }

    public String getIenterStationTime() {
        return ienterStationTime;
    }

    public void setIenterStationTime(String ienterStationTime) {
        this.ienterStationTime = ienterStationTime;
    }

    public String getIenterSpeed() {
        return ienterSpeed;
    }

    public void setIenterSpeed(String ienterSpeed) {
        this.ienterSpeed = ienterSpeed;
    }

    public String getImaxSpeed() {
        return imaxSpeed;
    }

    public void setImaxSpeed(String imaxSpeed) {
        this.imaxSpeed = imaxSpeed;
    }

    public String getIunDirNum() {
        return iunDirNum;
    }

    public void setIunDirNum(String iunDirNum) {
        this.iunDirNum = iunDirNum;
    }

    public String getIunDirPart() {
        return iunDirPart;
    }

    public void setIunDirPart(String iunDirPart) {
        this.iunDirPart = iunDirPart;
    }

    public String getIhistogramSpeedCount() {
        return ihistogramSpeedCount;
    }

    public void setIhistogramSpeedCount(String ihistogramSpeedCount) {
        this.ihistogramSpeedCount = ihistogramSpeedCount;
    }

    /**
     * Uses the is prefix because the field is a boolean, so JavaBeans introspection exposes the
     * property as ionStation; it reads false when never set.
     */
    public boolean isIonStation() {
        return ionStation;
    }

    public void setIonStation(boolean ionStation) {
        this.ionStation = ionStation;
    }


}
