/*
 * Carries a task ID string and an int status flag; the flag defaults to 0, the same value the
 * field comment gives for a successful save.
 */
package com.zallatix.wmxt.model;

public class TODateFavoriteBean {
    private int favoritecancelled;//0:收藏成功  1：取消收藏成功

    private String taskid;

    public int getFavoritecancelled() {
        return favoritecancelled;
    }

    public void setFavoritecancelled(int favoritecancelled) {
        this.favoritecancelled = favoritecancelled;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }
}
