/*
 * Models a bus search result in two independent parts. lineList holds matched lines, each with a
 * start and an end station, and stationPager holds one page of stations with paging counters.
 * Every nested class only stores values through getters and setters; no method computes or checks
 * anything. Field names follow the keys of the sample payloads in the comments, including the
 * lowercase idirection inside stations next to the line-level iDirection. Where a sample held null
 * the field is Object, and elsewhere it is a primitive or String, which reads 0, false or null
 * when never set.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class BusSearchBean {


    /**
     * Null until set, and the getter hands back this same list, so changes made through it alter
     * the bean.
     */
    private List<LineListBean> lineList;
    /**
     * Unrelated to lineList: no code here links a pager station to a line.
     */
    private StationPagerBean stationPager;
    /**
     * lineList : [{"endStation":{"bespial":false,"chAttribute":"上下","chLineID":"621","chStationName":"古模","distanceInMeter":null,"dwFrontDistance":"126","dwID":null,"flatitude":31.7313078,"flongitude":119.880113,"gmtCreate":"2017-01-03","gmtModify":"2017-01-03","idirection":2,"ietime":16,"ifluctuateTime":2,"ifrontTime":1,"ispeed":326,"istationNo":3,"stationDetailList":null},"chLineID":"621","iDirection":1,"startStation":{"bespial":false,"chAttribute":"上下","chLineID":"621","chStationName":"常丰小区","distanceInMeter":null,"dwFrontDistance":"0","dwID":null,"flatitude":31.732932,"flongitude":119.891613,"gmtCreate":"2017-01-03","gmtModify":"2017-01-03","idirection":0,"ietime":2,"ifluctuateTime":0,"ifrontTime":0,"ispeed":0,"istationNo":1,"stationDetailList":null}},{"endStation":{"bespial":false,"chAttribute":"上下","chLineID":"621","chStationName":"古模","distanceInMeter":null,"dwFrontDistance":"1152","dwID":null,"flatitude":31.7313078,"flongitude":119.880113,"gmtCreate":"2017-01-03","gmtModify":"2017-01-03","idirection":2,"ietime":16,"ifluctuateTime":0,"ifrontTime":1,"ispeed":277,"istationNo":3,"stationDetailList":null},"chLineID":"621","iDirection":2,"startStation":{"bespial":false,"chAttribute":"上下","chLineID":"621","chStationName":"常丰小区","distanceInMeter":null,"dwFrontDistance":"833","dwID":null,"flatitude":31.732932,"flongitude":119.891613,"gmtCreate":"2017-01-03","gmtModify":"2017-01-03","idirection":0,"ietime":2,"ifluctuateTime":3,"ifrontTime":0,"ispeed":536,"istationNo":1,"stationDetailList":null}}]
     * stationPager : {"dataList":[{"bespial":null,"chAttribute":null,"chLineID":null,"chStationName":"常丰小区","distanceInMeter":null,"dwFrontDistance":null,"dwID":null,"flatitude":31.786006,"flongitude":119.934169,"gmtCreate":null,"gmtModify":null,"idirection":null,"ietime":null,"ifluctuateTime":null,"ifrontTime":null,"ispeed":null,"istationNo":null,"stationDetailList":null},{"bespial":null,"chAttribute":null,"chLineID":null,"chStationName":"常丰街道办事处","distanceInMeter":null,"dwFrontDistance":null,"dwID":null,"flatitude":31.730475,"flongitude":119.898129,"gmtCreate":null,"gmtModify":null,"idirection":null,"ietime":null,"ifluctuateTime":null,"ifrontTime":null,"ispeed":null,"istationNo":null,"stationDetailList":null},{"bespial":null,"chAttribute":null,"chLineID":null,"chStationName":"常丰小区","distanceInMeter":null,"dwFrontDistance":null,"dwID":null,"flatitude":31.7322716058655,"flongitude":119.891342244368,"gmtCreate":null,"gmtModify":null,"idirection":null,"ietime":null,"ifluctuateTime":null,"ifrontTime":null,"ispeed":null,"istationNo":null,"stationDetailList":null},{"bespial":null,"chAttribute":null,"chLineID":null,"chStationName":"常丰花园","distanceInMeter":null,"dwFrontDistance":null,"dwID":null,"flatitude":31.729497,"flongitude":119.904587,"gmtCreate":null,"gmtModify":null,"idirection":null,"ietime":null,"ifluctuateTime":null,"ifrontTime":null,"ispeed":null,"istationNo":null,"stationDetailList":null},{"bespial":null,"chAttribute":null,"chLineID":null,"chStationName":"常丰小学","distanceInMeter":null,"dwFrontDistance":null,"dwID":null,"flatitude":31.746597,"flongitude":119.887486,"gmtCreate":null,"gmtModify":null,"idirection":null,"ietime":null,"ifluctuateTime":null,"ifrontTime":null,"ispeed":null,"istationNo":null,"stationDetailList":null},{"bespial":null,"chAttribute":null,"chLineID":null,"chStationName":"常丰幼儿园","distanceInMeter":null,"dwFrontDistance":null,"dwID":null,"flatitude":31.735819,"flongitude":119.890492,"gmtCreate":null,"gmtModify":null,"idirection":null,"ietime":null,"ifluctuateTime":null,"ifrontTime":null,"ispeed":null,"istationNo":null,"stationDetailList":null},{"bespial":null,"chAttribute":null,"chLineID":null,"chStationName":"常丰敬老院","distanceInMeter":null,"dwFrontDistance":null,"dwID":null,"flatitude":31.734295,"flongitude":119.89322,"gmtCreate":null,"gmtModify":null,"idirection":null,"ietime":null,"ifluctuateTime":null,"ifrontTime":null,"ispeed":null,"istationNo":null,"stationDetailList":null}],"pageNum":1,"pageSize":10,"totalPage":1,"totalRow":28}
     */


    public StationPagerBean getStationPager() {
        return stationPager;
    }

    /**
     * Stores the reference as given, null included, and nothing is copied.
     */
    public void setStationPager(StationPagerBean stationPager) {
        this.stationPager = stationPager;
    }

    public List<LineListBean> getLineList() {
        return lineList;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up here.
     */
    public void setLineList(List<LineListBean> lineList) {
        this.lineList = lineList;
    }

    /**
     * One matched line, holding its chLineID, a direction number and two stations. The sample
     * above describes the keys of endStation, not this class's own fields.
     */
    public static class LineListBean {
        /**
         * bespial : false
         * chAttribute : 上下
         * chLineID : 621
         * chStationName : 古模
         * distanceInMeter : null
         * dwFrontDistance : 126
         * dwID : null
         * flatitude : 31.7313078
         * flongitude : 119.880113
         * gmtCreate : 2017-01-03
         * gmtModify : 2017-01-03
         * idirection : 2
         * ietime : 16
         * ifluctuateTime : 2
         * ifrontTime : 1
         * ispeed : 326
         * istationNo : 3
         * stationDetailList : null
         */

        private EndStationBean endStation;

        /**
         * chLineID appears at line level and again inside each station, and nothing here checks
         * that they agree. The sample shows the same value in all three places.
         */
        private String chLineID;
        /**
         * 搜索列表上搜索线路
         * 上下
         * 下行
         * 上行
         */

        private int iDirection;
        /*上下行搜索列表*/
        private StartStationBean startStation;

        public EndStationBean getEndStation() {
            return endStation;
        }

        public void setEndStation(EndStationBean endStation) {
            this.endStation = endStation;
        }

        public String getChLineID() {
            return chLineID;
        }

        public void setChLineID(String chLineID) {
            this.chLineID = chLineID;
        }

        /**
         * The accessor is named getIDirection for the field iDirection. The sample gives 1 and 2
         * for the two entries of the same line.
         */
        public int getIDirection() {
            return iDirection;
        }

        public void setIDirection(int iDirection) {
            this.iDirection = iDirection;
        }

        public StartStationBean getStartStation() {
            return startStation;
        }

        public void setStartStation(StartStationBean startStation) {
            this.startStation = startStation;
        }

        /**
         * Has the same fields and types as StartStationBean and differs only in comments, so a new
         * station key has to be added to both.
         */
        public static class EndStationBean {
            /**
             * A primitive boolean, so an absent value reads false. DataListBean keeps the same key
             * as Object instead.
             */
            private boolean bespial;
/*            *上下*/
            private String chAttribute;
            private String chLineID;
            private String chStationName;
            /**
             * distanceInMeter, dwID and stationDetailList are Object because the sample held null,
             * so using them needs a null check and a cast.
             */
            private Object distanceInMeter;
            /**
             * Held as a String even though the sample values are digits, such as 126 and 1152, so
             * callers must parse it to get a number.
             */
            private String dwFrontDistance;
            private Object dwID;
            /**
             * flatitude and flongitude are doubles, and the sample end station pairs about 31.73
             * with about 119.88.
             */
            private double flatitude;
            private double flongitude;
            /**
             * gmtCreate and gmtModify are plain strings, and nothing here parses them.
             */
            private String gmtCreate;
            private String gmtModify;
            /**
             * Separate from the line-level iDirection. In the sample both end stations show 2,
             * while their lines show 1 and 2.
             */
            private int idirection;

            //到站时间
            private int ietime;
            /**
             * ifluctuateTime, ifrontTime and ispeed are ints read as given. The sample gives
             * ispeed 326 and 277 for the two end stations.
             */
            private int ifluctuateTime;
            private int ifrontTime;
            private int ispeed;

            //     停靠站编码 -站点 1开始
            private int istationNo;

            //   站点List
            private Object stationDetailList;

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

            public Object getStationDetailList() {
                return stationDetailList;
            }

            public void setStationDetailList(Object stationDetailList) {
                this.stationDetailList = stationDetailList;
            }

            /**
             * The sample numbers the start station 1 and the end station 3 on the same line.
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
             * No unit is stated in this code, and both sample end stations give 16.
             */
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
             * Named isBespial rather than getBespial because the field is a primitive boolean.
             */
            public boolean isBespial() {
                return bespial;
            }

            public void setBespial(boolean bespial) {
                this.bespial = bespial;
            }
        }

        /**
         * Mirrors EndStationBean field for field. In the sample it carries istationNo 1 on both
         * line entries.
         */
        public static class StartStationBean {
            private boolean bespial;

            //上下 代表上下行只有一个
            private String chAttribute;
            private String chLineID;
            private String chStationName;
            private Object distanceInMeter;
            /**
             * Differs between the sample's two directions at the same start station: 0 on the
             * first entry and 833 on the second.
             */
            private String dwFrontDistance;
            private Object dwID;
            private double flatitude;
            private double flongitude;
            private String gmtCreate;
            private String gmtModify;
            /**
             * The sample start stations show 0 here while their lines show 1 and 2, so this value
             * and the line's iDirection are not interchangeable.
             */
            private int idirection;
            private int ietime;
            private int ifluctuateTime;
            private int ifrontTime;
            /**
             * Reads 0 for the first sample entry and 536 for the second.
             */
            private int ispeed;
            private int istationNo;
            private Object stationDetailList;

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

            /*起点站*/

            public String getChStationName() {
                return chStationName;
            }

            public void setChStationName(String chStationName) {
                this.chStationName = chStationName;
            }

            /*上下*/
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

            public Object getStationDetailList() {
                return stationDetailList;
            }

            public void setStationDetailList(Object stationDetailList) {
                this.stationDetailList = stationDetailList;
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

            //  起点到退点公交车经度
            public double getFlongitude() {
                return flongitude;
            }

            public void setFlongitude(double flongitude) {
                this.flongitude = flongitude;
            }

            //   起点到退点公交车纬度
            public double getFlatitude() {
                return flatitude;
            }

            public void setFlatitude(double flatitude) {
                this.flatitude = flatitude;
            }

            /**
             * The sample gives 2 here for both start stations, against 16 at their end stations.
             */
            public int getIetime() {
                return ietime;
            }

            public void setIetime(int ietime) {
                this.ietime = ietime;
            }

            /**
             * The sample gives 0 on the first entry and 3 on the second.
             */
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

            public boolean isBespial() {
                return bespial;
            }

            public void setBespial(boolean bespial) {
                this.bespial = bespial;
            }
        }
    }

    /**
     * One page of station results plus paging counters. The sample above lists the keys of one
     * dataList entry, not this class's own fields.
     */
    public static class StationPagerBean {
        /**
         * bespial : null
         * chAttribute : null
         * chLineID : null
         * chStationName : 常丰小区
         * distanceInMeter : null
         * dwFrontDistance : null
         * dwID : null
         * flatitude : 31.786006
         * flongitude : 119.934169
         * gmtCreate : null
         * gmtModify : null
         * idirection : null
         * ietime : null
         * ifluctuateTime : null
         * ifrontTime : null
         * ispeed : null
         * istationNo : null
         * stationDetailList : null
         */

        private int totalRow;
        /**
         * totalRow, totalPage, pageNum and pageSize are stored as given, and nothing here derives
         * one from another. The sample sends pageNum 1 and pageSize 10.
         */
        private int totalPage;
        private int pageNum;
        private int pageSize;
        /**
         * Null until set. The sample page carries seven stations, and one chStationName appears
         * twice with different coordinates, so names alone do not tell entries apart.
         */
        private List<DataListBean> dataList;

        public int getTotalRow() {
            return totalRow;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * Only chStationName, flatitude and flongitude are concrete types. Every other field is
         * Object because the sample held null there, so any of them may be null and needs a cast.
         */
        public static class DataListBean {
            /**
             * Object here but a primitive boolean in the line station classes, so the same key
             * maps to different types depending on context.
             */
            private Object bespial;
            private Object chAttribute;
            private Object chLineID;
            private String chStationName;
            private Object distanceInMeter;
            private Object dwFrontDistance;
            private Object dwID;
            /**
             * Primitive doubles, so a station sent without coordinates reads 0.0, not null.
             */
            private double flatitude;
            private double flongitude;
            private Object gmtCreate;
            private Object gmtModify;
            /**
             * Object here, so a numeric value comes back boxed and needs a cast before arithmetic.
             */
            private Object idirection;
            private Object ietime;
            private Object ifluctuateTime;
            private Object ifrontTime;
            private Object ispeed;
            /**
             * Null in every sample entry, so the page stations carry no stop number to order by.
             */
            private Object istationNo;
            private Object stationDetailList;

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

            /**
             * The only String field, and every sample entry has a name.
             */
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

            public Object getDistanceInMeter() {
                return distanceInMeter;
            }

            public void setDistanceInMeter(Object distanceInMeter) {
                this.distanceInMeter = distanceInMeter;
            }

            public Object getStationDetailList() {
                return stationDetailList;
            }

            public void setStationDetailList(Object stationDetailList) {
                this.stationDetailList = stationDetailList;
            }

            /**
             * Returns Object, unlike the int getter of the same name in the line station classes.
             */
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

            public Object getBespial() {
                return bespial;
            }

            public void setBespial(Object bespial) {
                this.bespial = bespial;
            }
        }

    }

}
