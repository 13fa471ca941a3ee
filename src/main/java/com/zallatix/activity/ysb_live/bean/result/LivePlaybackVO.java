/*
 * Holds a live playback result: a numeric Code, a Message, and a liveVideo wrapper whose
 * liveVideoList carries one LiveVideoListBean per video, each with a nested PictureInfoBean. Every
 * class is a holder of private fields with a getter and setter for each. The accessors do no
 * checks or conversions, so nulls and any numbers pass through unchanged. Only the outer class
 * declares Serializable; the nested static classes do not.
 */
package com.zallatix.activity.ysb_live.bean.result;

import java.io.Serializable;
import java.util.List;

public class LivePlaybackVO implements Serializable {

    /**
     * Code and Message are capitalised, unlike every other field, while their accessors keep the
     * usual getCode and getMessage form.
     */
    private int Code;
    private String Message;
    /**
     * Null until setLiveVideo is called, so callers reading the list go through a possibly null
     * wrapper.
     */
    private LiveVideoBean liveVideo;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public LiveVideoBean getLiveVideo() {
        return liveVideo;
    }

    public void setLiveVideo(LiveVideoBean liveVideo) {
        this.liveVideo = liveVideo;
    }

    public static class LiveVideoBean {
        /**
         * getLiveVideoList returns this same list object, so changes made through it alter the
         * bean.
         */
        private List<LiveVideoListBean> liveVideoList;

        public List<LiveVideoListBean> getLiveVideoList() {
            return liveVideoList;
        }

        public void setLiveVideoList(List<LiveVideoListBean> liveVideoList) {
            this.liveVideoList = liveVideoList;
        }

        /**
         * One entry of liveVideoList. Every field defaults to zero or null until it is set.
         */
        public static class LiveVideoListBean {
            /**
             * Ids and sizes are ints, so no value above 2147483647 can be held here.
             */
            private int videoId;
            private int videoSize;
            /**
             * videoTime is a double and liveTime a long, and the code sets no unit for either.
             */
            private double videoTime;
            private int liveType;
            private int liveId;
            private long liveTime;
            private int cameraId;
            private int userId;
            /**
             * Held exactly as given; nothing checks its format or that it is present.
             */
            private String playUrl;
            /**
             * picid here is separate from picId inside pictureInfo, and nothing keeps the two
             * equal.
             */
            private int picid;
            /**
             * bitRate and resolution are kept as text, not numbers, so any parsing is left to
             * callers.
             */
            private String bitRate;
            private String resolution;
            /**
             * Null until set; getPictureInfo returns the stored reference.
             */
            private PictureInfoBean pictureInfo;
            private String liveTitle;
            /**
             * Bounded only by the int range.
             */
            private int playTotal;

            public int getVideoId() {
                return videoId;
            }

            public void setVideoId(int videoId) {
                this.videoId = videoId;
            }

            public int getVideoSize() {
                return videoSize;
            }

            public void setVideoSize(int videoSize) {
                this.videoSize = videoSize;
            }

            public double getVideoTime() {
                return videoTime;
            }

            public void setVideoTime(double videoTime) {
                this.videoTime = videoTime;
            }

            public int getLiveType() {
                return liveType;
            }

            public void setLiveType(int liveType) {
                this.liveType = liveType;
            }

            public int getLiveId() {
                return liveId;
            }

            public void setLiveId(int liveId) {
                this.liveId = liveId;
            }

            public long getLiveTime() {
                return liveTime;
            }

            public void setLiveTime(long liveTime) {
                this.liveTime = liveTime;
            }

            public int getCameraId() {
                return cameraId;
            }

            public void setCameraId(int cameraId) {
                this.cameraId = cameraId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public int getPicid() {
                return picid;
            }

            public void setPicid(int picid) {
                this.picid = picid;
            }

            public String getBitRate() {
                return bitRate;
            }

            public void setBitRate(String bitRate) {
                this.bitRate = bitRate;
            }

            public String getResolution() {
                return resolution;
            }

            public void setResolution(String resolution) {
                this.resolution = resolution;
            }

            public PictureInfoBean getPictureInfo() {
                return pictureInfo;
            }

            public void setPictureInfo(PictureInfoBean pictureInfo) {
                this.pictureInfo = pictureInfo;
            }

            public String getLiveTitle() {
                return liveTitle;
            }

            public void setLiveTitle(String liveTitle) {
                this.liveTitle = liveTitle;
            }

            public int getPlayTotal() {
                return playTotal;
            }

            public void setPlayTotal(int playTotal) {
                this.playTotal = playTotal;
            }

            /**
             * Holds an id and three picture address strings, each nullable and unchecked.
             * thumPicurl and iconPicurl are used as spelled.
             */
            public static class PictureInfoBean {
                private int picId;
                private String picurl;
                private String thumPicurl;
                private String iconPicurl;

                public int getPicId() {
                    return picId;
                }

                public void setPicId(int picId) {
                    this.picId = picId;
                }

                public String getPicurl() {
                    return picurl;
                }

                public void setPicurl(String picurl) {
                    this.picurl = picurl;
                }

                public String getThumPicurl() {
                    return thumPicurl;
                }

                public void setThumPicurl(String thumPicurl) {
                    this.thumPicurl = thumPicurl;
                }

                public String getIconPicurl() {
                    return iconPicurl;
                }

                public void setIconPicurl(String iconPicurl) {
                    this.iconPicurl = iconPicurl;
                }
            }
        }
    }
}
