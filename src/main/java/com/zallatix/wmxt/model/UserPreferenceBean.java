/*
 * Wraps one list of HomeGXInfo.ModelBean items, and the getter returns that same stored list, so
 * changes made through it alter this bean.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class UserPreferenceBean {

    private List<HomeGXInfo.ModelBean> contentList;

    public List<HomeGXInfo.ModelBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<HomeGXInfo.ModelBean> contentList) {
        this.contentList = contentList;
    }
}
