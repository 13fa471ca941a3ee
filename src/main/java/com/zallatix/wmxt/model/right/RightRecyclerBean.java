/*
 * Plain holder for one row of a recycler list: name, photo and an integer tag, plus an optional
 * list of scene entries.
 */
package com.zallatix.wmxt.model.right;

import com.zallatix.wmxt.model.UpScenesAllBean;

import java.util.List;

public class RightRecyclerBean {
    public String name;
    public String photo;
    public int tag;
    /**
     * Package-private, unlike the other fields, so outside this package it is reached only through
     * getBeans and setBeans.
     */
    List<UpScenesAllBean.DataBean.BscenesBean> beans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public List<UpScenesAllBean.DataBean.BscenesBean> getBeans() {
        return beans;
    }

    public void setBeans(List<UpScenesAllBean.DataBean.BscenesBean> beans) {
        this.beans = beans;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public RightRecyclerBean(int tag, String name, List<UpScenesAllBean.DataBean.BscenesBean> beans, String photo) {
        this.beans = beans;
        this.tag = tag;
        this.name = name;
        this.photo = photo;
    }

    /**
     * Leaves beans null; getBeans then returns null until setBeans is called.
     */
    public RightRecyclerBean(int tag, String name, String photo) {
        this.tag = tag;
        this.name = name;
        this.photo = photo;
    }


}
