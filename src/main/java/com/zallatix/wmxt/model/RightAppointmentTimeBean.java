/*
 * Describes one section of a right-hand list with a category name, an int tag, an appointment flag
 * that starts false and an optional list of UpFindDoctorPlanBean entries.
 */
package com.zallatix.wmxt.model;

import java.util.List;

/**
 * RecyclerView的右侧Bean
 */
public class RightAppointmentTimeBean {

    public boolean isAppointment = false;

    /**
     * categoryName : 星期一
     */

    public String categoryName;
    public int tag; // 返回标记
    public List<UpFindDoctorPlanBean> beans;

    /**
     * Header-only form: beans stays null, so getBeans on such an instance needs a null check
     * before iterating.
     */
    public RightAppointmentTimeBean(int tag,String categoryName) {
        this.tag = tag;
        this.categoryName= categoryName;
    }

    /**
     * Stores the given list reference as it is, so later changes the caller makes to that list
     * show through getBeans.
     */
    public RightAppointmentTimeBean(int tag, String name, List<UpFindDoctorPlanBean> beans) {
        this.beans = beans;
        this.tag = tag;
        this.categoryName = name;
    }

    public boolean isAppointment() {
        return isAppointment;
    }

    public void setAppointment(boolean appointment) {
        isAppointment = appointment;
    }

    public List<UpFindDoctorPlanBean> getBeans() {
        return beans;
    }

    public void setBeans(List<UpFindDoctorPlanBean> beans) {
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
}
