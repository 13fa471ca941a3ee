/*
 * Holds one page of results: totalPage gives the page count and dataList the entries, each a
 * DataListBean with identity, contact and description strings plus two int counters. The list is
 * stored and returned as the same reference, so changes made through getDataList show up in this
 * holder. totalPage defaults to 0 and dataList to null when never set.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class UpOddStaffBean {
    private int totalPage;
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * heat and likeStatus are ints, so they read 0 rather than null when never set, which cannot
     * be told apart from an explicit zero.
     */
    public static class DataListBean {
        private String id;
        private String name;
        private String phone;
        private String headPortrait;
        private String description;
        private int heat;
        private int likeStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getHeat() {
            return heat;
        }

        public void setHeat(int heat) {
            this.heat = heat;
        }

        public int getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(int likeStatus) {
            this.likeStatus = likeStatus;
        }
    }
}
