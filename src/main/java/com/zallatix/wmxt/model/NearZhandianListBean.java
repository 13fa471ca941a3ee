/*
 * Holds one nearby stop record with its position, distance and a list of per-line details, each of
 * which can carry a nested record for the latest vehicle on that line. The three levels are plain
 * data holders whose fields are read and written through getters and setters that store and return
 * values unchanged, with no validation, copying or computation. Many fields are typed Object, so
 * they accept any value and callers must check the runtime type before casting, while primitive
 * fields read 0, 0.0 or false when never set. Several names recur across levels with different
 * types.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class NearZhandianListBean {

    /**
     * Object-typed like most identifiers at this level; it is null until set and usable only by
     * casting to whatever type was stored.
     */
    private Object dwID;
    /**
     * Object here, while StationDetailListBean.chLineID and LatestBusBean.chLineID are Strings, so
     * comparing the stop-level value with a detail's value through equals works only when the
     * stored object is an equal String.
     */
    private Object chLineID;
    /**
     * The stop name is held separately at each level (here, in StationDetailListBean and in
     * LatestBusBean); setting one copy does not change the others.
     */
    private String chStationName;
    private Object chAttribute;
    private Object dwFrontDistance;
    /**
     * gmtCreate and gmtModify are Object at this level but String in LatestBusBean, so code
     * reading them from both levels must handle both types.
     */
    private Object gmtCreate;
    private Object gmtModify;
    /**
     * A primitive double, so a stop whose distance was never set reports 0.0, which reads the same
     * as a stop at zero metres.
     */
    private double distanceInMeter;
    /**
     * istationNo and idirection are Object here but int in StationDetailListBean and
     * LatestBusBean, so moving a value between levels needs a cast or conversion, and a null here
     * cannot be unboxed into those int fields.
     */
    private Object istationNo;
    private Object idirection;
    /**
     * ispeed, ietime, ifluctuateTime and ifrontTime are all Object and null until set; nothing in
     * this class derives one from another.
     */
    private Object ispeed;
    private Object ietime;
    private Object ifluctuateTime;
    private Object ifrontTime;
    /**
     * flongitude and flatitude are primitive doubles, so an unset pair reads 0.0, 0.0, itself a
     * valid coordinate; callers cannot use the value alone to detect that no position was
     * supplied.
     */
    private double flongitude;
    private double flatitude;
    /**
     * Object-typed and null until set, like the other untyped fields here.
     */
    private Object bespial;
    /**
     * The per-line details for this stop. The reference is stored and returned directly, so
     * changes made through the returned list show up in this bean; it is null until set.
     */
    private List<StationDetailListBean> stationDetailList;

    public Object getDwID() {
        return dwID;
    }

    public void setDwID(Object dwID) {
        this.dwID = dwID;
    }

    public Object getChLineID() {
        return chLineID;
    }

    public void setChLineID(Object chLineID) {
        this.chLineID = chLineID;
    }

    public String getChStationName() {
        return chStationName;
    }

    public void setChStationName(String chStationName) {
        this.chStationName = chStationName;
    }

    public Object getChAttribute() {
        return chAttribute;
    }

    public void setChAttribute(Object chAttribute) {
        this.chAttribute = chAttribute;
    }

    public Object getDwFrontDistance() {
        return dwFrontDistance;
    }

    public void setDwFrontDistance(Object dwFrontDistance) {
        this.dwFrontDistance = dwFrontDistance;
    }

    public Object getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Object gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Object getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(Object gmtModify) {
        this.gmtModify = gmtModify;
    }

    public double getDistanceInMeter() {
        return distanceInMeter;
    }

    public void setDistanceInMeter(double distanceInMeter) {
        this.distanceInMeter = distanceInMeter;
    }

    public Object getIstationNo() {
        return istationNo;
    }

    public void setIstationNo(Object istationNo) {
        this.istationNo = istationNo;
    }

    public Object getIdirection() {
        return idirection;
    }

    public void setIdirection(Object idirection) {
        this.idirection = idirection;
    }

    public Object getIspeed() {
        return ispeed;
    }

    public void setIspeed(Object ispeed) {
        this.ispeed = ispeed;
    }

    public Object getIetime() {
        return ietime;
    }

    public void setIetime(Object ietime) {
        this.ietime = ietime;
    }

    public Object getIfluctuateTime() {
        return ifluctuateTime;
    }

    public void setIfluctuateTime(Object ifluctuateTime) {
        this.ifluctuateTime = ifluctuateTime;
    }

    public Object getIfrontTime() {
        return ifrontTime;
    }

    public void setIfrontTime(Object ifrontTime) {
        this.ifrontTime = ifrontTime;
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

    public Object getBespial() {
        return bespial;
    }

    public void setBespial(Object bespial) {
        this.bespial = bespial;
    }

    public List<StationDetailListBean> getStationDetailList() {
        return stationDetailList;
    }

    public void setStationDetailList(List<StationDetailListBean> stationDetailList) {
        this.stationDetailList = stationDetailList;
    }

    /**
     * One line's view of the stop: line id, start and end stops, direction, stop number and name,
     * plus the latest vehicle record. Its int fields read 0 when unset.
     */
    public static class StationDetailListBean {
        /**
         * A String here, unlike the Object chLineID on the enclosing stop bean.
         */
        private String chLineID;
        /**
         * startStation and endStation are plain Strings stored as given; nothing checks them
         * against chStationName.
         */
        private String startStation;
        private String endStation;
        /**
         * The accessors are getIDirection and setIDirection; under JavaBeans introspection a name
         * whose first two letters are uppercase is left as is, so the property is IDirection, not
         * iDirection.
         */
        private int iDirection;
        /**
         * Same accessor pattern as iDirection, giving the property IStationNo.
         */
        private int iStationNo;
        private String chStationName;

        /**
         * Null until set, so a detail without a vehicle record returns null from getLatestBus and
         * callers must check before reading its fields.
         */
        private LatestBusBean latestBus;

        public String getChLineID() {
            return chLineID;
        }

        public void setChLineID(String chLineID) {
            this.chLineID = chLineID;
        }

        public int getIDirection() {
            return iDirection;
        }

        public void setIDirection(int iDirection) {
            this.iDirection = iDirection;
        }

        public int getIStationNo() {
            return iStationNo;
        }

        public void setIStationNo(int iStationNo) {
            this.iStationNo = iStationNo;
        }

        public String getChStationName() {
            return chStationName;
        }

        public void setChStationName(String chStationName) {
            this.chStationName = chStationName;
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

        public LatestBusBean getLatestBus() {
            return latestBus;
        }

        public void setLatestBus(LatestBusBean latestBus) {
            this.latestBus = latestBus;
        }

        /**
         * Latest vehicle record. It mixes Object fields, which hold any value and start null, with
         * int, double and boolean fields, which start at 0, 0.0 or false.
         */
        public static class LatestBusBean {
            /**
             * Spelled dwId here but dwID on the stop bean; the case differs, so the property names
             * differ, and code mapping by name must use each spelling as it stands.
             */
            private Object dwId;
            private String chBusId;
            private String chLineID;
            private String chTel;
            private String chBusName;
            private String chRemark;
            private String chIP;
            /**
             * byOnLine, byType and byState are ints stored as given with no range check; an unset
             * one reads 0.
             */
            private int byOnLine;
            private int byType;
            private int byState;
            /**
             * byDetailloopNum is Object while byLoopNum is an int; the two are separate fields and
             * neither is derived from the other.
             */
            private Object byDetailloopNum;
            private Object chStation;
            private String chAttribute;
            private Object chManNum;
            /**
             * busGps is Object and kept apart from flongitude and flatitude; setting one does not
             * update the others.
             */
            private Object busGps;
            private int byLoopNum;
            private String chStationName;
            /**
             * dwDateTime, gmtCreate and gmtModify are Strings here, so any parsing into a date or
             * time is left to callers.
             */
            private String dwDateTime;
            private String gmtCreate;
            private String gmtModify;
            /**
             * Object, unlike waitingDistanceInMeter, which is a double; a caller wanting a number
             * must check that the stored value is a Number and then call doubleValue.
             */
            private Object fromMeDistanceInMeter;
            private int istationNo;
            /**
             * With the accessor isIonStation the JavaBeans property is ionStation; it reads false
             * when unset.
             */
            private boolean ionStation;
            private int idirection;
            private int iorder;
            private int icoorY;
            private String cbusEventReason;
            /**
             * Object-typed and independent of ionStation: setting either one leaves the other
             * unchanged.
             */
            private Object bonStation;
            /**
             * ienterStationTime, ienterSpeed and imaxSpeed are Object, while ispeed below is an
             * int, so speed values in this record do not share one type.
             */
            private Object ienterStationTime;
            private Object ienterSpeed;
            private Object imaxSpeed;
            /**
             * An int here but Object on the stop bean; an unset value reads 0.
             */
            private int ispeed;
            /**
             * Primitive doubles that read 0.0 when unset, as on the stop bean.
             */
            private double flongitude;
            private double flatitude;
            /**
             * bvisible, iunDirNum, iunDirPart and ihistogramSpeedCount are Object and null until
             * set.
             */
            private Object bvisible;
            private Object iunDirNum;
            private Object iunDirPart;
            private Object ihistogramSpeedCount;
            /**
             * An int that reads 0 when unset, next to the Object-typed iqueueID.
             */
            private int itmpBus;
            private Object iqueueID;

            /**
             * waitingStationNum, waitingMinutes and waitingDistanceInMeter are stored values, not
             * computed from the position fields; for example, setting istationNo to 5 leaves
             * waitingStationNum unchanged.
             */
            private int waitingStationNum;
            private int waitingMinutes;
            private double waitingDistanceInMeter;

            public Object getDwId() {
                return dwId;
            }

            public void setDwId(Object dwId) {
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

            public Object getByDetailloopNum() {
                return byDetailloopNum;
            }

            public void setByDetailloopNum(Object byDetailloopNum) {
                this.byDetailloopNum = byDetailloopNum;
            }

            public Object getChStation() {
                return chStation;
            }

            public void setChStation(Object chStation) {
                this.chStation = chStation;
            }

            public String getChAttribute() {
                return chAttribute;
            }

            public void setChAttribute(String chAttribute) {
                this.chAttribute = chAttribute;
            }

            public Object getChManNum() {
                return chManNum;
            }

            public void setChManNum(Object chManNum) {
                this.chManNum = chManNum;
            }

            public Object getBusGps() {
                return busGps;
            }

            public void setBusGps(Object busGps) {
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

            public Object getFromMeDistanceInMeter() {
                return fromMeDistanceInMeter;
            }

            public void setFromMeDistanceInMeter(Object fromMeDistanceInMeter) {
                this.fromMeDistanceInMeter = fromMeDistanceInMeter;
            }

            public int getIstationNo() {
                return istationNo;
            }

            public void setIstationNo(int istationNo) {
                this.istationNo = istationNo;
            }

            public boolean isIonStation() {
                return ionStation;
            }

            public void setIonStation(boolean ionStation) {
                this.ionStation = ionStation;
            }

            public int getIdirection() {
                return idirection;
            }

            public void setIdirection(int idirection) {
                this.idirection = idirection;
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

            public Object getBonStation() {
                return bonStation;
            }

            public void setBonStation(Object bonStation) {
                this.bonStation = bonStation;
            }

            public Object getIenterStationTime() {
                return ienterStationTime;
            }

            public void setIenterStationTime(Object ienterStationTime) {
                this.ienterStationTime = ienterStationTime;
            }

            public Object getIenterSpeed() {
                return ienterSpeed;
            }

            public void setIenterSpeed(Object ienterSpeed) {
                this.ienterSpeed = ienterSpeed;
            }

            public Object getImaxSpeed() {
                return imaxSpeed;
            }

            public void setImaxSpeed(Object imaxSpeed) {
                this.imaxSpeed = imaxSpeed;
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

            public Object getBvisible() {
                return bvisible;
            }

            public void setBvisible(Object bvisible) {
                this.bvisible = bvisible;
            }

            public Object getIunDirNum() {
                return iunDirNum;
            }

            public void setIunDirNum(Object iunDirNum) {
                this.iunDirNum = iunDirNum;
            }

            public Object getIunDirPart() {
                return iunDirPart;
            }

            public void setIunDirPart(Object iunDirPart) {
                this.iunDirPart = iunDirPart;
            }

            public Object getIhistogramSpeedCount() {
                return ihistogramSpeedCount;
            }

            public void setIhistogramSpeedCount(Object ihistogramSpeedCount) {
                this.ihistogramSpeedCount = ihistogramSpeedCount;
            }

            public int getItmpBus() {
                return itmpBus;
            }

            public void setItmpBus(int itmpBus) {
                this.itmpBus = itmpBus;
            }

            public Object getIqueueID() {
                return iqueueID;
            }

            public void setIqueueID(Object iqueueID) {
                this.iqueueID = iqueueID;
            }
        }
    }
}
