/*
 * Mirrors the reply as a status pair plus a list of entries, each holding a description string and
 * a cover image address. The code here only stores these values and does no parsing of the
 * description.
 */
package com.zallatix.activity.ysb_live.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of demands/advertisings for the place living.contentpic: addesc names the space or video
 * ("spaceId:..." / "videoId:..."), adimageurl is its cover.
 */
public class LiveImageVO implements Serializable {
    private int errcode;
    private String errtext;
    /**
     * data is null until set; errcode is 0 on a fresh object.
     */
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrtext() {
        return errtext;
    }

    public void setErrtext(String errtext) {
        this.errtext = errtext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static and Serializable, so entries need no enclosing reply object and are serialized with
     * the list.
     */
    public static class DataBean implements Serializable {
        private String addesc;
        private String adimageurl;

        public String getAddesc() {
            return addesc;
        }

        public void setAddesc(String addesc) {
            this.addesc = addesc;
        }

        public String getAdimageurl() {
            return adimageurl;
        }

        public void setAdimageurl(String adimageurl) {
            this.adimageurl = adimageurl;
        }
    }
}
