/*
 * Holds one line's details as a plain mutable record: a set of line-level fields, one
 * nearest-station record and a list of station records. Each value is reached only through a
 * paired getter and setter that store or return it without checks or conversion. The top class and
 * both nested station classes implement Serializable, so an instance can go through Java
 * serialization together with its nested station objects. Many fields are typed Object, so
 * whatever value a caller or deserializer supplies is kept as given and must be cast by readers.
 * No method depends on another, and calls may come in any order. Unset references stay null, and
 * unset primitives stay 0, 0.0 or false.
 */
package com.zallatix.wmxt.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field. Writing an instance fails with
 * NotSerializableException if an Object field, the station list's implementation or any list
 * element holds a value that is not Serializable. No serialVersionUID is declared, so the stream
 * identifier is computed from the class's shape. Adding, removing or retyping a field therefore
 * stops previously serialized instances from being read back.
 */
public class GetLineDetailBean implements Serializable{

    /**
     * Like every Object-typed field here, this accepts any value, such as a boxed number, a
     * String, a map or null. Readers must check the runtime type before casting, because a wrong
     * cast throws ClassCastException.
     */
    private Object dwId;
    private String chLineID;
    private Object dwCompanyID;
    private String chRemark;
    private Object iflatApexTime;
    private Object iflatApexTimeMin;
    private Object iflatApexTimeMax;
    private Object ihighApexTime;
    private Object ihighApexTimeMin;
    private Object ihighApexTimeMax;
    private Object dwBusQueueFirstDate;
    private Object dwBusListDate;
    private Object dwModTag;
    private String gmtCreate;
    private String gmtModify;
    /**
     * Primitive int, so a value that was never set reads as 0 and cannot be told apart from a
     * stored 0.
     */
    private int price;
    /**
     * Holds a single station record and stays null until set. Its type is a separate class from
     * the elements of stationList, even though both carry the same fields.
     */
    private NearestStationBean nearestStation;
    private Object iswaitTime;
    private Object ixwaitTime;
    private Object iyuLiang;
    private Object fsdistance;
    private Object fxdistance;
    /**
     * These four run-time fields are Strings and are kept exactly as given, with no parsing or
     * format check.
     */
    private String isrunTimeF;
    private String isrunTimeE;
    private String ixrunTimeF;
    private String ixrunTimeE;
    private Object bvisible;
    private Object iupTime;
    private Object idownTime;
    private Object iminBusInStation;
    private Object ibusWayQueue;
    private Object ibusWayExchangeQueue;
    private Object ireferLoop;
    private Object itmp1;
    private Object itmp2;
    private Object itmp3;
    private Object itmp4;
    /**
     * This line-level direction is independent of the idirection held on each station record, and
     * nothing in this class keeps the two in agreement.
     */
    private int idirection;
    /**
     * Stays null until set. The setter stores the caller's list reference itself, so later changes
     * to that list, or to the one returned by getStationList, show through this bean.
     */
    private List<StationListBean> stationList;

    public Object getDwId() {
        return dwId;
    }

    /**
     * Stores the reference unchanged; passing null clears the field.
     */
    public void setDwId(Object dwId) {
        this.dwId = dwId;
    }

    public String getChLineID() {
        return chLineID;
    }

    public void setChLineID(String chLineID) {
        this.chLineID = chLineID;
    }

    public Object getDwCompanyID() {
        return dwCompanyID;
    }

    public void setDwCompanyID(Object dwCompanyID) {
        this.dwCompanyID = dwCompanyID;
    }

    public String getChRemark() {
        return chRemark;
    }

    public void setChRemark(String chRemark) {
        this.chRemark = chRemark;
    }

    public Object getIflatApexTime() {
        return iflatApexTime;
    }

    public void setIflatApexTime(Object iflatApexTime) {
        this.iflatApexTime = iflatApexTime;
    }

    public Object getIflatApexTimeMin() {
        return iflatApexTimeMin;
    }

    public void setIflatApexTimeMin(Object iflatApexTimeMin) {
        this.iflatApexTimeMin = iflatApexTimeMin;
    }

    public Object getIflatApexTimeMax() {
        return iflatApexTimeMax;
    }

    public void setIflatApexTimeMax(Object iflatApexTimeMax) {
        this.iflatApexTimeMax = iflatApexTimeMax;
    }

    public Object getIhighApexTime() {
        return ihighApexTime;
    }

    public void setIhighApexTime(Object ihighApexTime) {
        this.ihighApexTime = ihighApexTime;
    }

    public Object getIhighApexTimeMin() {
        return ihighApexTimeMin;
    }

    public void setIhighApexTimeMin(Object ihighApexTimeMin) {
        this.ihighApexTimeMin = ihighApexTimeMin;
    }

    public Object getIhighApexTimeMax() {
        return ihighApexTimeMax;
    }

    public void setIhighApexTimeMax(Object ihighApexTimeMax) {
        this.ihighApexTimeMax = ihighApexTimeMax;
    }

    public Object getDwBusQueueFirstDate() {
        return dwBusQueueFirstDate;
    }

    public void setDwBusQueueFirstDate(Object dwBusQueueFirstDate) {
        this.dwBusQueueFirstDate = dwBusQueueFirstDate;
    }

    public Object getDwBusListDate() {
        return dwBusListDate;
    }

    public void setDwBusListDate(Object dwBusListDate) {
        this.dwBusListDate = dwBusListDate;
    }

    public Object getDwModTag() {
        return dwModTag;
    }

    public void setDwModTag(Object dwModTag) {
        this.dwModTag = dwModTag;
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

    /**
     * Returns 0 both for a stored 0 and for a price that was never set.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Returns the same NearestStationBean instance that was set, not a copy, so edits made through
     * it change this bean's data. Callers must handle null when no nearest station was set.
     */
    public NearestStationBean getNearestStation() {
        return nearestStation;
    }

    public void setNearestStation(NearestStationBean nearestStation) {
        this.nearestStation = nearestStation;
    }

    public Object getIswaitTime() {
        return iswaitTime;
    }

    public void setIswaitTime(Object iswaitTime) {
        this.iswaitTime = iswaitTime;
    }

    public Object getIxwaitTime() {
        return ixwaitTime;
    }

    public void setIxwaitTime(Object ixwaitTime) {
        this.ixwaitTime = ixwaitTime;
    }

    public Object getIyuLiang() {
        return iyuLiang;
    }

    public void setIyuLiang(Object iyuLiang) {
        this.iyuLiang = iyuLiang;
    }

    public Object getFsdistance() {
        return fsdistance;
    }

    public void setFsdistance(Object fsdistance) {
        this.fsdistance = fsdistance;
    }

    public Object getFxdistance() {
        return fxdistance;
    }

    public void setFxdistance(Object fxdistance) {
        this.fxdistance = fxdistance;
    }

    /**
     * JavaBeans naming takes the text after get and lowercases its first letter unless the first
     * two letters are both capitals. So getIsrunTimeF maps to the property isrunTimeF, which
     * matches the field name, and tools that read accessors agree with tools that read fields.
     */
    public String getIsrunTimeF() {
        return isrunTimeF;
    }

    public void setIsrunTimeF(String isrunTimeF) {
        this.isrunTimeF = isrunTimeF;
    }

    public String getIsrunTimeE() {
        return isrunTimeE;
    }

    public void setIsrunTimeE(String isrunTimeE) {
        this.isrunTimeE = isrunTimeE;
    }

    public String getIxrunTimeF() {
        return ixrunTimeF;
    }

    public void setIxrunTimeF(String ixrunTimeF) {
        this.ixrunTimeF = ixrunTimeF;
    }

    public String getIxrunTimeE() {
        return ixrunTimeE;
    }

    public void setIxrunTimeE(String ixrunTimeE) {
        this.ixrunTimeE = ixrunTimeE;
    }

    public Object getBvisible() {
        return bvisible;
    }

    /**
     * Any object is accepted here; the field is not limited to Boolean.
     */
    public void setBvisible(Object bvisible) {
        this.bvisible = bvisible;
    }

    public Object getIupTime() {
        return iupTime;
    }

    public void setIupTime(Object iupTime) {
        this.iupTime = iupTime;
    }

    public Object getIdownTime() {
        return idownTime;
    }

    public void setIdownTime(Object idownTime) {
        this.idownTime = idownTime;
    }

    public Object getIminBusInStation() {
        return iminBusInStation;
    }

    public void setIminBusInStation(Object iminBusInStation) {
        this.iminBusInStation = iminBusInStation;
    }

    public Object getIbusWayQueue() {
        return ibusWayQueue;
    }

    public void setIbusWayQueue(Object ibusWayQueue) {
        this.ibusWayQueue = ibusWayQueue;
    }

    public Object getIbusWayExchangeQueue() {
        return ibusWayExchangeQueue;
    }

    public void setIbusWayExchangeQueue(Object ibusWayExchangeQueue) {
        this.ibusWayExchangeQueue = ibusWayExchangeQueue;
    }

    public Object getIreferLoop() {
        return ireferLoop;
    }

    public void setIreferLoop(Object ireferLoop) {
        this.ireferLoop = ireferLoop;
    }

    public Object getItmp1() {
        return itmp1;
    }

    public void setItmp1(Object itmp1) {
        this.itmp1 = itmp1;
    }

    public Object getItmp2() {
        return itmp2;
    }

    public void setItmp2(Object itmp2) {
        this.itmp2 = itmp2;
    }

    public Object getItmp3() {
        return itmp3;
    }

    public void setItmp3(Object itmp3) {
        this.itmp3 = itmp3;
    }

    public Object getItmp4() {
        return itmp4;
    }

    public void setItmp4(Object itmp4) {
        this.itmp4 = itmp4;
    }

    /**
     * Here getIdirection maps to the property idirection, the same as the field. Each station
     * record's getIdirection is a separate value.
     */
    public int getIdirection() {
        return idirection;
    }

    public void setIdirection(int idirection) {
        this.idirection = idirection;
    }

    /**
     * Returns the stored list itself, or null if none was set, so callers iterating it should
     * check for null first.
     */
    public List<StationListBean> getStationList() {
        return stationList;
    }

    /**
     * Replaces the whole list reference. Elements are not copied, and an empty list is kept as
     * empty rather than turned into null.
     */
    public void setStationList(List<StationListBean> stationList) {
        this.stationList = stationList;
    }

    /**
     * A static nested type with the same fields as StationListBean. Values cannot be assigned
     * between the two, so moving a record from one to the other means copying each field by hand.
     */
    public static class NearestStationBean implements Serializable{
        /**
         * dwID : null
         * chLineID :
         * chStationName :
         * flongitude : 0.0
         * flatitude : 0.0
         * chAttribute :
         * istationNo : 0
         * stationDetailList : null
         * idirection : 0
         * ispeed : 0
         * ietime : 0
         * ifluctuateTime : 0
         * ifrontTime : 0
         * dwFrontDistance :
         * gmtCreate :
         * gmtModify :
         * distanceInMeter : null
         * bespial : false
         */

        private Object dwID;
        private String chLineID;
        private String chStationName;
        /**
         * The coordinates are primitive doubles, so an unset position reads as 0.0, 0.0 rather
         * than null.
         */
        private double flongitude;
        private double flatitude;
        private String chAttribute;
        /**
         * These int fields default to 0 when never set, which matches the values listed in the
         * block above.
         */
        private int istationNo;
        private Object stationDetailList;
        private int idirection;
        private int ispeed;
        private int ietime;
        private int ifluctuateTime;
        private int ifrontTime;
        /**
         * Unlike the int fields around it, this is a String and is kept as given, with no numeric
         * parsing.
         */
        private String dwFrontDistance;
        private String gmtCreate;
        private String gmtModify;
        /**
         * Object-typed like dwID and stationDetailList, so it may hold any value or null.
         */
        private Object distanceInMeter;
        private boolean bespial;

        public Object getDwID() {
            return dwID;
        }

        public void setDwID(Object dwID) {
            this.dwID = dwID;
        }

        public String getChLineID() {
            return chLineID;
        }

        public void setChLineID(String chLineID) {
            this.chLineID = chLineID;
        }

        public String getChStationName() {
            return chStationName;
        }

        public void setChStationName(String chStationName) {
            this.chStationName = chStationName;
        }

        public String getChAttribute() {
            return chAttribute;
        }

        public void setChAttribute(String chAttribute) {
            this.chAttribute = chAttribute;
        }

        public String getDwFrontDistance() {
            return dwFrontDistance;
        }

        public void setDwFrontDistance(String dwFrontDistance) {
            this.dwFrontDistance = dwFrontDistance;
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

        public Object getDistanceInMeter() {
            return distanceInMeter;
        }

        public void setDistanceInMeter(Object distanceInMeter) {
            this.distanceInMeter = distanceInMeter;
        }

        /**
         * Returns whatever structure was stored; readers must check its runtime type before use.
         */
        public Object getStationDetailList() {
            return stationDetailList;
        }

        public void setStationDetailList(Object stationDetailList) {
            this.stationDetailList = stationDetailList;
        }

        /**
         * Returns 0 when never set, so a genuine 0 cannot be told apart from a missing value.
         */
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

        public int getIetime() {
            return ietime;
        }

        public void setIetime(int ietime) {
            this.ietime = ietime;
        }

        public int getIfluctuateTime() {
            return ifluctuateTime;
        }

        public void setIfluctuateTime(int ifluctuateTime) {
            this.ifluctuateTime = ifluctuateTime;
        }

        public int getIfrontTime() {
            return ifrontTime;
        }

        public void setIfrontTime(int ifrontTime) {
            this.ifrontTime = ifrontTime;
        }

        /**
         * Returns 0.0 when never set.
         */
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

        /**
         * The is prefix makes JavaBeans tools see a boolean property named bespial. The value
         * stays false until the setter is called.
         */
        public boolean isBespial() {
            return bespial;
        }

        public void setBespial(boolean bespial) {
            this.bespial = bespial;
        }
    }

    /**
     * The element type of stationList. It declares the same fields and accessors as
     * NearestStationBean but is unrelated to it by inheritance, so a change to one class's fields
     * is not carried over to the other.
     */
    public static class StationListBean implements Serializable{
        /**
         * dwID : null
         * chLineID :
         * chStationName :
         * flongitude : 0.0
         * flatitude : 0.0
         * chAttribute :
         * istationNo : 0
         * stationDetailList : null
         * idirection : 0
         * ispeed : 0
         * ietime : 0
         * ifluctuateTime : 0
         * ifrontTime : 0
         * dwFrontDistance :
         * gmtCreate :
         * gmtModify :
         * distanceInMeter : null
         * bespial : false
         */

        private Object dwID;
        private String chLineID;
        private String chStationName;
        private double flongitude;
        private double flatitude;
        private String chAttribute;
        private int istationNo;
        /**
         * Object-typed, so whatever structure a deserializer builds here is kept without
         * conversion.
         */
        private Object stationDetailList;
        private int idirection;
        private int ispeed;
        private int ietime;
        private int ifluctuateTime;
        private int ifrontTime;
        private String dwFrontDistance;
        private String gmtCreate;
        private String gmtModify;
        private Object distanceInMeter;
        /**
         * Primitive boolean defaulting to false, read through isBespial rather than a get-prefixed
         * accessor.
         */
        private boolean bespial;

        public Object getDwID() {
            return dwID;
        }

        public void setDwID(Object dwID) {
            this.dwID = dwID;
        }

        public String getChLineID() {
            return chLineID;
        }

        public void setChLineID(String chLineID) {
            this.chLineID = chLineID;
        }

        public String getChStationName() {
            return chStationName;
        }

        public void setChStationName(String chStationName) {
            this.chStationName = chStationName;
        }

        public String getChAttribute() {
            return chAttribute;
        }

        public void setChAttribute(String chAttribute) {
            this.chAttribute = chAttribute;
        }

        public String getDwFrontDistance() {
            return dwFrontDistance;
        }

        public void setDwFrontDistance(String dwFrontDistance) {
            this.dwFrontDistance = dwFrontDistance;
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

        public Object getDistanceInMeter() {
            return distanceInMeter;
        }

        public void setDistanceInMeter(Object distanceInMeter) {
            this.distanceInMeter = distanceInMeter;
        }

        /**
         * Returns the stored reference unchanged, which is null unless a value was set.
         */
        public Object getStationDetailList() {
            return stationDetailList;
        }

        public void setStationDetailList(Object stationDetailList) {
            this.stationDetailList = stationDetailList;
        }

        /**
         * Returns this record's own number, which defaults to 0. Nothing here ties it to the
         * element's position in stationList.
         */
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

        public int getIetime() {
            return ietime;
        }

        public void setIetime(int ietime) {
            this.ietime = ietime;
        }

        public int getIfluctuateTime() {
            return ifluctuateTime;
        }

        public void setIfluctuateTime(int ifluctuateTime) {
            this.ifluctuateTime = ifluctuateTime;
        }

        public int getIfrontTime() {
            return ifrontTime;
        }

        public void setIfrontTime(int ifrontTime) {
            this.ifrontTime = ifrontTime;
        }

        public double getFlongitude() {
            return flongitude;
        }

        public void setFlongitude(double flongitude) {
            this.flongitude = flongitude;
        }

        /**
         * Returns 0.0 when never set, the same as the longitude.
         */
        public double getFlatitude() {
            return flatitude;
        }

        public void setFlatitude(double flatitude) {
            this.flatitude = flatitude;
        }

        public boolean isBespial() {
            return bespial;
        }

        /**
         * Accepts only a primitive boolean, so null cannot be stored here.
         */
        public void setBespial(boolean bespial) {
            this.bespial = bespial;
        }
    }
}
