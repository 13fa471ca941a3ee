/*
 * Holds one page of news entries with page counters. body has no initializer and stays null until
 * assigned.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseGetMainNewsBean extends BaseResponseBean {
    public int currentPage;// 当前页号2,
    public int totalPage;// 总页数10,
    public ArrayList<GetNewsInfo> body;


    /**
     * Static, so ResponseGetNewMainNewsBean reuses it for its channel lists.
     */
    public static class GetNewsInfo {
        public String contentid = "";
        public String titleimg = "";
        public String title = "";
        public String detailsUrl = "";
        public String contentimg = "";
    }
}
