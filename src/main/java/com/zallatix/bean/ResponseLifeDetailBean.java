/*
 * Holds a help-request detail response. data wraps a list of detail entries, read as data.data,
 * each with text fields, picture urls and a list of comments.
 */
package com.zallatix.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 周边求助-求助详情- 返回实体
 */
public class ResponseLifeDetailBean extends BaseResponseBean {
    public LifeData data=new LifeData();

    public class LifeData {
        public List<LifeDeatilInfo> data=new ArrayList<LifeDeatilInfo>();

    }

    /**
     * Static, like CommentInfo, so entries can be built without an enclosing instance; all its
     * lists start empty.
     */
    public static class LifeDeatilInfo {
        public List<CommentInfo> list=new ArrayList<CommentInfo>();
        public String lifeid="";
        public String imageUrl="";
        public String lifeType="";
        public String lifeTitle="";
        public String lifeContent="";
        public ArrayList<String> pictures = new ArrayList<String>();
        public String location="";
        public String phone="";
        public String time="";
    }

    public static class CommentInfo {
        public String userName="";
        public String comment="";
    }
}
