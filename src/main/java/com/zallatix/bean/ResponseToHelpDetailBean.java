/*
 * Holds one help-request detail. It includes a list of ResponseCampusFoods.Foods items and a
 * separate orderinfo string, reward and beans as strings, a float total price, and picture urls.
 */
package com.zallatix.bean;

import com.zallatix.activity.campus.bean.ResponseCampusFoods;

import java.util.ArrayList;

/**
 * @Describe 周边求助- 详情 返回实体
 */
public class ResponseToHelpDetailBean extends BaseResponseBean {
    public ToHelpDetailInfo data =new ToHelpDetailInfo() ;

    public static class ToHelpDetailInfo {
        /**
         * cp_orderinfo has no initializer and starts null, unlike pictures.
         */
        public  ArrayList<ResponseCampusFoods.Foods> cp_orderinfo;
        public String orderinfo;
        public String taskid="";
        public float distance;
        public String phone="";
        public String content = "";
        public String reward="";
        public String beans="";
        public float totalPrice;
        public String deadline = "";
        public String longitude = "";
        public String latitude = "";
        public String useraddress = "";
        public ArrayList<String> pictures = new ArrayList<String>();
    }

}
