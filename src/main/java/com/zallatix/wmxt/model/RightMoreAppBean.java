/*
 * Describes one section of a right-hand list: a category name, an int tag and a list of dashboard
 * entries from MoreFixedListBean.
 */
package com.zallatix.wmxt.model;

import java.util.List;

/**
 * RecyclerView的右侧Bean
 */
public class RightMoreAppBean {

    /**
     * categoryName : 星期一
     */

    public String categoryName;
    public int tag; // 返回标记
    /**
     * Package-private, so outside the package it is reached only through getBeans and setBeans.
     */
    List<MoreFixedListBean.MoreModuleCategoryListBean.DashboardInfoListBeanX> beans;

    public List<MoreFixedListBean.MoreModuleCategoryListBean.DashboardInfoListBeanX> getBeans() {
        return beans;
    }

    public void setBeans(List<MoreFixedListBean.MoreModuleCategoryListBean.DashboardInfoListBeanX> beans) {
        this.beans = beans;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public RightMoreAppBean(int tag, String name, List<MoreFixedListBean.MoreModuleCategoryListBean.DashboardInfoListBeanX> beans) {
        this.beans = beans;
        this.tag = tag;
        this.categoryName = name;
    }

    /**
     * Leaves beans null; callers of getBeans must handle that before iterating.
     */
    public RightMoreAppBean(int tag,String categoryName) {
        this.tag = tag;
        this.categoryName= categoryName;
    }


}
