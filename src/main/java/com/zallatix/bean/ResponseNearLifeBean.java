/*
 * Holds a response listing nearby help requests with location, reward, demander contact, pictures
 * and comments. data starts null, and the entries sit in data.data.
 */
package com.zallatix.bean;

import java.util.ArrayList;

//周边求助	信息	返回
public class ResponseNearLifeBean extends BaseResponseBean {
    public LifeList data;

    public class LifeList {
        public ArrayList<NearLifeInfo> data = new ArrayList<NearLifeInfo>();
    }

    public class NearLifeInfo {

        public String id = "";
        public String address = "";
        public String title = "";
        public String longitude = "";
        public String latitude = "";
        public String deadline = "";
        public String createtime = "";
        /**
         * demanderdistance is a float, while longitude and latitude are strings.
         */
        public float demanderdistance;
        public int appraisecount ;
        public int isappraise = 0;
        public String description = "";
        public String demanderphone = "";
        public String demanderablemanno = "";
        public String type = "";
        public String reward = "";
        public String demanderimage = "";
        /**
         * picturelist has no initializer and starts null, unlike commentlist, so check it before
         * iterating.
         */
        public ArrayList<String> picturelist;
        public String picids = "";
        public ArrayList<CommentInfo> commentlist = new ArrayList<CommentInfo>();
        public boolean showMenu = false;
    }

    /**
     * Static, so comment entries can be created without an enclosing bean; its fields start null.
     */
    public static class CommentInfo {
        public String lifeid;
        public String userid;
        public String username;
        public String content;
    }
}
