/*
 * Holds a page of sites without extending BaseResponseBean, declaring its own code and paging
 * counters.
 */
package com.zallatix.bean;

import java.util.ArrayList;
import java.util.List;

public class ResponseSiteListBean{

    public String code = "";
    public ArrayList<SiteItem> data = new ArrayList<SiteItem>();
    public int currentPage;
    public int totalPage;
    public int pageSize;



    public class SiteItem {
        public String id = "";
        public String name = "";
        public String address = "";
        /**
         * Coordinates are floats here, unlike the double coordinates in ResponseGetShops.
         */
        public float longitude;
        public float latitude;
        public String description = "";
        public String logoImgUrl = "";
        /**
         * License images come as a list of urls, starting empty.
         */
        public List<String> licenseimgurl = new ArrayList<String>();
        public String contact = "";
        public int status;
        public String pointUserId="";
        public String licenseno="";
        public String remark="";
    }
}
