/*
 * Holds a paged list of staff records: an outer envelope with msg and status wraps an OddStaff
 * page, whose dataList carries OddStaffItem entries. Only the item type implements Serializable,
 * so one item can pass through Java serialization on its own while the envelope and page cannot.
 */
package com.zallatix.wmxt.model;

import java.io.Serializable;
import java.util.List;

public class OddStaffBean {

    public String msg;
    public OddStaff data;
    public int status;


    public static class OddStaff {

        public int pageNum;
        public int pageSize;
        public int totalPage;
        public java.util.List<OddStaffItem> dataList;
    }

    public static class OddStaffItem implements Serializable{

        public String phone;
        public String id;
        public String experience;
        public String description;
        public String createTime;
        public String userId;
        public String headPortrait;
        public String oddJobTypeId;
        public String servicePhoto;
        public String servicePrice;
        public String serviceContent;
        public int heat;
        public String name;
        public String updateTime;
        public int likeStatus;
        public String extraInfo;
        public int isPlatformAuth;
        public String oddJobTypeName;
    }
}
