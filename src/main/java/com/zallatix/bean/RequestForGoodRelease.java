/*
 * Goods release request with float coordinates and a list of ordered items, one entry per goods
 * id.
 */
package com.zallatix.bean;

import java.util.ArrayList;

/**
 * 物品提交request
 */
public class RequestForGoodRelease {

    public String username;
    public String userphone;
    public String useraddress;
    public String remark;
    public float longitude;//":116.217521,//
    public float latitude;//":39.878203,//
    public String deadline;//":"2016-01-25",//
    /**
     * Starts as an empty list, not null.
     */
    public ArrayList<OrderInfo> orderinfo = new ArrayList<>();

    /**
     * Non-static inner class, so each entry needs an enclosing RequestForGoodRelease instance.
     */
    public class OrderInfo {
        public String goodsid;
        public int goodsamount;

    }
}
