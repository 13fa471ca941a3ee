/*
 * Models a paged news feed in two levels: a page count and a list of channels, each channel
 * holding a list of articles with title, image, details URL, post date and three counts for views,
 * shares and ups. Walking all articles means a nested loop over getDataList() and then each
 * channel's getContentRespList(), either of which may be null.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class HomeNewsBean {
    /**
     * Reads 0 when never set.
     */
    private int totalPage;
    private List<ChannelBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ChannelBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ChannelBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Separate from HomeGXInfo.ChannelBean; this one carries only contentRespList.
     */
    public static class ChannelBean {
        private List<DataListBean> contentRespList;

        public List<DataListBean> getContentRespList() {
            return contentRespList;
        }

        public void setContentRespList(List<DataListBean> contentRespList) {
            this.contentRespList = contentRespList;
        }
    }

    public static class DataListBean {
        private String title;
        private String titleImg;
        private String detailsUrl;
        /**
         * Kept as the raw string with no date parsing here, so ordering by it would compare text,
         * not time.
         */
        private String postDate;
        /**
         * The three counters are ints and read 0 when unset.
         */
        private int views;
        private int shareNum;
        private int ups;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public void setTitleImg(String titleImg) {
            this.titleImg = titleImg;
        }

        public String getDetailsUrl() {
            return detailsUrl;
        }

        public void setDetailsUrl(String detailsUrl) {
            this.detailsUrl = detailsUrl;
        }

        public String getPostDate() {
            return postDate;
        }

        public void setPostDate(String postDate) {
            this.postDate = postDate;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public int getUps() {
            return ups;
        }

        public void setUps(int ups) {
            this.ups = ups;
        }
    }
}
