/*
 * Holds SearchResultInfo, a field-only record whose defaults are empty strings and zeros, so its
 * fields are never null unless assigned null.
 */
package com.zallatix.wmxt.model;

public class BusSearchListBean {

    //公交搜索结果详细信息
    public static class SearchResultInfo {
        /*区间*/
        public String endStationName = "";

        // 是否显示对应车辆
        public int type = 0;
        //站名 上下行 线路id 经纬度
        public String chStationName = "";
        public int iDirection = 0;
        public String chLineID = "";
        //当前定位时计算的站牌

        public double flongitude = 0.0;
        public double flatitude = 0.0;
    }

}
