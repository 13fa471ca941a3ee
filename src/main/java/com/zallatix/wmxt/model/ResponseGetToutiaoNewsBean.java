/*
 * Nests a message, a code and a Body; the body holds one channel, and the channel holds a list of
 * NewsInfo items.
 */
package com.zallatix.wmxt.model;

import java.util.ArrayList;

/**
 * 请求头条列表后的响应bean
 */
public class ResponseGetToutiaoNewsBean {

    public String message;
    public String code;

    public Body body;

    public static class Body {
        public ChannelsInfo channel;

        public static class ChannelsInfo {
            public String name = "";
            public String id = "";
            public String code = "";
            public String url = "";
            /**
             * Unlike the string fields around it, news has no initializer, so it is null until
             * set.
             */
            public ArrayList<NewsInfo> news;
        }
    }

    public static class NewsInfo {
        public String contentid = "";
        public String title = "";
        public String detailsUrl = "";
        public String contentAttr = "";
    }

    public static class ContentAttr {
        public String icon = "";
    }


}
