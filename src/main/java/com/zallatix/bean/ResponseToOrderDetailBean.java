/*
 * Holds a pending order detail: the task's contact, address and reward fields, a list of
 * ResponseCampusFoods.Foods items, and a list of order lines.
 */
package com.zallatix.bean;

import com.zallatix.activity.campus.bean.ResponseCampusFoods;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 周边求助- 待处理-点菜单 返回实体
 */

public class ResponseToOrderDetailBean extends BaseResponseBean {
	public ToOrderDetailInfo data = new ToOrderDetailInfo();

	public static class ToOrderDetailInfo {
        public String taskid ="";//  周边求助id
        /**
         * Starts null, unlike orderinfo, which starts as an empty list.
         */
        public  ArrayList<ResponseCampusFoods.Foods> cp_orderinfo;
        public String nickname = "";
        public String phone = "";
        public String content = "";
        public String reward = "";
        public String beans = "";
        public String deadline = "";
        public String longitude = "";
        public String latitude = "";
        public String useraddress = "";

        public float distance;
        public float demanderdistance;
        public float totalprice = 0;//总订单价

        public List<OrderInfo> orderinfo =new ArrayList<OrderInfo>();// 订单信息
    }

    /**
     * Inner class, so creating an OrderInfo line needs an enclosing ResponseToOrderDetailBean,
     * even though ToOrderDetailInfo is static.
     */
    public class OrderInfo {
        public String orderitemid ="";
        public String orderid ="";
        public String goodsid="";//商品id
        public String goodsname="";//商品名称
        /**
         * goodsprice is a string, while goodsamount is an int starting at 0.
         */
        public String goodsprice= "";
        public int goodsamount=0;
        public String goodsimageurl="";//商品图片

    }
}
