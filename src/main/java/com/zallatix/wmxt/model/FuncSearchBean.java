/*
 * Models a search result three levels deep: the top holds a body, the body holds a news list, and
 * each news item has a title, a title image and a details URL. Reaching a title means
 * getBody().getNews().get(i).getTitle(), and each step before the last can return null when its
 * field was not set.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class FuncSearchBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private List<NewsBean> news;

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        /**
         * Separate from HomeGXInfo.NewsBean, which carries contentAttr in place of titleimg.
         */
        public static class NewsBean {
            private String title;
            private String titleimg;
            private String detailsUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitleimg() {
                return titleimg;
            }

            public void setTitleimg(String titleimg) {
                this.titleimg = titleimg;
            }

            public String getDetailsUrl() {
                return detailsUrl;
            }

            public void setDetailsUrl(String detailsUrl) {
                this.detailsUrl = detailsUrl;
            }
        }
    }
}
