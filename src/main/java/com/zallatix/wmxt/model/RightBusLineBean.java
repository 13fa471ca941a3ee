/*
 * Describes one bus-line section of a right-hand list: a name, a tag, a distance kept as text,
 * latitude and longitude doubles, and an optional list of station details. The five-argument
 * constructor leaves beans null, while the six-argument one also stores the list reference.
 */
package com.zallatix.wmxt.model;

import java.util.List;

/**
 * RecyclerView右侧Bean
 */
public class RightBusLineBean {

    /**
     * categoryName : 星期一
     */

    public String categoryName;
    public int tag; // 返回标记
    /**
     * Package-private, unlike the other fields, so outside the package it is reached only through
     * getBeans and setBeans.
     */
    List<NearZhandianListBean.StationDetailListBean> beans;
    /**
     * The distance is a string, so ordering sections by it compares text; for example "900" sorts
     * after "1200".
     */
    public String distanceInMeter;
    public double Flatitude;

    public double getFlatitude() {
        return Flatitude;
    }

    public void setFlatitude(double flatitude) {
        Flatitude = flatitude;
    }

    public double getFlongitude() {
        return Flongitude;
    }

    public void setFlongitude(double flongitude) {
        Flongitude = flongitude;
    }

    /**
     * Declared below its accessors; both constructors assign it along with Flatitude.
     */
    public double Flongitude;



    public List<NearZhandianListBean.StationDetailListBean> getBeans() {
        return beans;
    }

    public void setBeans(List<NearZhandianListBean.StationDetailListBean> beans) {
        this.beans = beans;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setDistanceInMeter(String distanceInMeter) {
        this.distanceInMeter = distanceInMeter;
    }

    public String getDistanceInMeter() {
        return distanceInMeter;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public RightBusLineBean(int tag, String name,String distanceInMeter, List<NearZhandianListBean.StationDetailListBean> beans,double Flatitude,double Flongitude) {
        this.beans = beans;
        this.tag = tag;
        this.categoryName = name;
        this.distanceInMeter = distanceInMeter;
        this.Flatitude=Flatitude;
        this.Flongitude=Flongitude;
    }

    public RightBusLineBean(int tag,String categoryName,String distanceInMeter,double Flatitude,double Flongitude) {
        this.tag = tag;
        this.categoryName= categoryName;
        this.distanceInMeter= distanceInMeter;
        this.Flatitude= Flatitude;
        this.Flongitude= Flongitude;
    }

}
