package com.zallatix.wmxt.model;

import java.util.ArrayList;

/**
 * Model class , 公交线路站点列表
 */

public class ResponseGetBusItemListBean {

    public int status;
    public Data data;

    /**
     * Text fields default to "" and idirection defaults to 0; both list and station references
     * start null.
     */
    public static class Data {
        public String chLineID = "";    //线路编号
        public int idirection = 0;      //运行方向
        public String isrunTimeF = "";    //start time
        public String isrunTimeE = "";    //end time
        public String ixrunTimeF = "";    //start time
        public String ixrunTimeE = "";    //end time
        public String price = "";    //线路单价
        public ArrayList<BusInfo> stationList; //stations
        /**
         * Null until set, independent of whether stationList holds entries.
         */
        public BusInfo nearestStation; //最近站点
    }


    public static class BusInfo {
        public String chStationName = "";
        public double flongitude = 0.0D;
        public double flatitude = 0.0D;
        /**
         * A value of -1 marks a station number that was never set.
         */
        public int istationNo = -1; //站点编号
    }
}
