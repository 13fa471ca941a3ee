/*
 * Wraps a list of messages, each with a title, content, a sent time string and an int item type.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class MsgListBean {
    /**
     * Null until set; an empty list and a missing one are different states.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String content;
        /**
         * Kept as text; no time parsing or time zone handling happens here.
         */
        private String sentTime;
        /**
         * Reads 0 when never set, so unset items all share type 0.
         */
        private int itemType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSentTime() {
            return sentTime;
        }

        public void setSentTime(String sentTime) {
            this.sentTime = sentTime;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
