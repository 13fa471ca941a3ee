/*
 * Holds a list of NewsBean entries, each a mutable record of text fields and three int counters.
 * The outer bean only stores and returns the list reference it was given, so the list and its
 * entries stay shared with whoever set them. No method checks, converts or derives any value; each
 * getter returns what its setter stored, or the field default.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class SearchResultBean {
    /**
     * Starts null, not empty, so a caller reading it before setSearchNewsList must handle null.
     */
    private List<NewsBean> searchNewsList;

    public List<NewsBean> getSearchNewsList() {
        return searchNewsList;
    }

    public void setSearchNewsList(List<NewsBean> searchNewsList) {
        this.searchNewsList = searchNewsList;
    }

    /**
     * Static nested, so an entry can be built without an outer instance, e.g. new
     * SearchResultBean.NewsBean().
     */
    public static class NewsBean {
        private String channelId;
        private String contentId;
        private String title;
        private String titleImg;
        private String contentImg;
        private String detailsUrl;
        /**
         * postDate is kept as a raw string; nothing here parses or checks its format.
         */
        private String postDate;
        private String contentAttr;
        /**
         * ups, views and shareNum are primitive ints, so an unset counter reads 0 rather than null
         * and cannot be told apart from a real zero.
         */
        private int ups;
        private int views;
        private int shareNum;

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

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

        public String getContentImg() {
            return contentImg;
        }

        public void setContentImg(String contentImg) {
            this.contentImg = contentImg;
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

        public String getContentAttr() {
            return contentAttr;
        }

        public void setContentAttr(String contentAttr) {
            this.contentAttr = contentAttr;
        }

        public int getUps() {
            return ups;
        }

        public void setUps(int ups) {
            this.ups = ups;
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
    }
}
