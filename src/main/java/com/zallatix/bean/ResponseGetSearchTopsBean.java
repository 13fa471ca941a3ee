/*
 * Holds a page of search results. body carries the news list and the current page, and body and
 * news both start null.
 */
package com.zallatix.bean;

import java.util.ArrayList;

/**
 * 类描述：获取搜索头条实体
 */

public class ResponseGetSearchTopsBean extends BaseResponseBean {

    public Body body;

    public class Body {
        public ArrayList<GetNewsInfo> news;
        public int currentPage;

    }


    /**
     * Adds the post date and the channel name and id to the news fields that
     * ResponseGetMainNewsBean also uses.
     */
    public static class GetNewsInfo {
        public String contentid = "";
        public String titleimg = "";
        public String title = "";
        public String detailsUrl = "";
        public String contentimg = "";
        public String postdate = "";
        public String channelname = "";
        public String channelid = "";


    }

}
