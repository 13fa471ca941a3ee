/*
 * Holds one page of message rows plus a page count. Each DataBean row stores the message content,
 * message type and creation date, all as strings, and each getter returns what its setter last
 * stored.
 */
package com.zallatix.wmxt.model.financial;

import java.util.List;

public class MyCreditMsgBean {
    /**
     * Defaults to 0 until set.
     */
    private int pages;
    private List<DataBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public static class DataBean {
        private String messageContent;
        /**
         * The type is free text; nothing here limits it to a fixed set of values.
         */
        private String messageType;
        private String dateCreated;

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }
    }
}
