/*
 * Holds a page of gifts without extending BaseResponseBean. It declares its own code and both a
 * data and a body list, each starting empty, next to the paging counters.
 */
package com.zallatix.bean;

import java.util.ArrayList;
import java.util.List;

public class ResponseGiftListlBean {

    public String code = "";
    public ArrayList<GiftItem> data = new ArrayList<GiftItem>();
    public ArrayList<GiftItem> body = new ArrayList<GiftItem>();
    public int currentPage;
    public int totalPage;
    public int pageSize;



    /**
     * Inner class, so creating a GiftItem needs an enclosing list bean.
     */
    public class GiftItem {
        public String id = "";
        public String name = "";
        public String description = "";
        public String beans = "";
        public String price = "";
        public String sponsorname = "";
        public String sponsorid = "";
        public List<String> picurl = new ArrayList<String>();
    }
}
