/*
 * A serializable reply holder: errcode carries the status and data is a list of DataBean pairs,
 * each tying one userid to one imgUrl, so finding a user's avatar means scanning the list for a
 * matching userid.
 */
package com.zallatix.activity.ysb_live.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of profile/getusersinfobyids: errcode 0 means success; data maps user ids to avatar URLs.
 */
public class RSCommentAvatar implements Serializable {
    private int errcode;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of data; both fields are text and read null until their setters run.
     */
    public static class DataBean implements Serializable {
        private String userid;
        private String imgUrl;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
