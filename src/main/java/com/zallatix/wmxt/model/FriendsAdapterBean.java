/*
 * Wraps a list of nested DataFriendsBean entries, each holding one photos string.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class FriendsAdapterBean {

    /**
     * The setter keeps the caller's list object and the getter returns that same object, so edits
     * made through either side show in both.
     */
    private List<DataFriendsBean> dataList;

    public List<DataFriendsBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataFriendsBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataFriendsBean {

        String photos;

        public String getPhotos() {
            return photos;
        }

        public void setPhotos(String photos) {
            this.photos = photos;
        }
    }
}
