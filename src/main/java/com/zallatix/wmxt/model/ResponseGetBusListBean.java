/*
 * Holds a status code and a list of bus arrival entries, each with its bus, station, waiting
 * figures and coordinates.
 */
package com.zallatix.wmxt.model;

import java.util.ArrayList;

/**
 * Model Class , 公交车到站列表
 */
public class ResponseGetBusListBean {
    public int status;
    public ArrayList<BusInfo> data;

    public static class BusInfo {
        public String chBusId = "";
        public String chBusName = "";
        public String chStationName = "";
        public boolean ionStation = false;  //到站状态
        public int istationNo = -1;            //站点编号
        public double waitingDistanceInMeter = 0.0D;  //距离目标站点距离（米）
        /**
         * The waiting and position fields start at -1, except the waiting distance at 0.0, so a
         * reader can test for -1 to see whether a field kept its default.
         */
        public int waitingStationNum = -1;  //距离目标站点站数
        public double waitingMinutes = -1.0D;  //距离目标站点时间
        public double fromMeDistanceInMeter = -1.0D;
        public double flongitude = -1.0D;       //经度
        public double flatitude = -1.0D;        //纬度
    }
}
