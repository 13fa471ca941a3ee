/*
 * Mirrors the reply in three levels (status fields, a resp wrapper and the list of spaces), so the
 * spaces are reached through getResp().getSpaceList(). Each space carries its id, its name, the
 * owner's head picture, its live page and its broadcasts. The classes have plain getters and
 * setters only, with no checks.
 */
package com.zallatix.activity.ysb_live.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of xiantao/homeSpaceList: code 20000 means success; resp.spaceList holds the spaces.
 */
public class LiveListVO implements Serializable {
    /**
     * A fresh object holds 0 here, which differs from the success value, so an unset code does not
     * read as success.
     */
    private int code;
    private String msg;
    private RespBean resp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RespBean getResp() {
        return resp;
    }

    public void setResp(RespBean resp) {
        this.resp = resp;
    }

    /**
     * Nested classes are static and Serializable, because serializing the reply also serializes
     * resp, the space list and each LiveInfoesVO inside it.
     */
    public static class RespBean implements Serializable {
        private List<SpaceListBean> spaceList;

        public List<SpaceListBean> getSpaceList() {
            return spaceList;
        }

        public void setSpaceList(List<SpaceListBean> spaceList) {
            this.spaceList = spaceList;
        }

        /**
         * A space; livePage is empty while nothing is broadcast.
         */
        public static class SpaceListBean implements Serializable {
            private String spaceId;
            private String spaceName;
            private String userHeadUrl;
            private String livePage;
            /**
             * Null until set; when present, the list may hold any number of broadcasts, including
             * none.
             */
            private List<LiveInfoesVO> liveInfoes;

            public String getSpaceId() {
                return spaceId;
            }

            public void setSpaceId(String spaceId) {
                this.spaceId = spaceId;
            }

            public String getSpaceName() {
                return spaceName;
            }

            public void setSpaceName(String spaceName) {
                this.spaceName = spaceName;
            }

            public String getUserHeadUrl() {
                return userHeadUrl;
            }

            public void setUserHeadUrl(String userHeadUrl) {
                this.userHeadUrl = userHeadUrl;
            }

            public String getLivePage() {
                return livePage;
            }

            public void setLivePage(String livePage) {
                this.livePage = livePage;
            }

            public List<LiveInfoesVO> getLiveInfoes() {
                return liveInfoes;
            }

            public void setLiveInfoes(List<LiveInfoesVO> liveInfoes) {
                this.liveInfoes = liveInfoes;
            }
        }
    }
}
