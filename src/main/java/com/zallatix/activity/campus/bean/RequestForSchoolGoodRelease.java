/*
 * Request body for an errand order: the user's contact, address, coordinates, deadline, remark,
 * reward and id, plus one OrderInfo for each chosen good giving its id and amount.
 */
package com.zallatix.activity.campus.bean;

import java.util.ArrayList;

/**
 * 跑腿接口请求Bean
 */
public class RequestForSchoolGoodRelease {
    public String useraddress;
    public String userphone;
    public String username;
    public float latitude;
    public float longitude;
    public String deadline;
    public String remark;
    public String userid;
    public String reward;
    public ArrayList<OrderInfo> orderinfo = new ArrayList<OrderInfo>();

    public class OrderInfo{
        public String goodsId;
        public int goodsAmount;
    }
}
