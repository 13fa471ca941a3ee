/*
 * Holds one page of titled rows plus a page count. Each ListBean row stores an int id, a title, an
 * issue time and a top image reference, the last three as strings; getters return what setters
 * stored.
 */
package com.zallatix.wmxt.model.financial;

import java.util.List;

public class NewsTabBean {
    private int pages;
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * An int id, so an unset row reads 0.
         */
        private int id;
        private String title;
        private String issueTime;
        /**
         * The image reference is kept as plain text; nothing here loads or checks it.
         */
        private String topImage;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIssueTime() {
            return issueTime;
        }

        public void setIssueTime(String issueTime) {
            this.issueTime = issueTime;
        }

        public String getTopImage() {
            return topImage;
        }

        public void setTopImage(String topImage) {
            this.topImage = topImage;
        }
    }
}
