/*
 * Holds one page of entries: a page count plus a list of records, each with author details, text,
 * coordinates, picture and video lists, and two nested lists, one of appraising users and one of
 * comments. Every list field starts null and its setter stores the reference given, so an entry's
 * lists are shared with the caller rather than copied. Reading a comment takes a chain such as
 * getDataList().get(i).getCommentList().get(j), with a possible null at each list.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class QuanListDataBean {
    private int totalPage;
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String id;
        /**
         * isAppraise and appraiseCount are separate ints, and nothing here keeps appraiseCount
         * equal to the size of appraiseUserList; a caller that changes one must update the other
         * itself.
         */
        private int isAppraise;
        private int appraiseCount;
        /**
         * Null until setAppraiseUserList runs; an empty list and null are different states that
         * readers must both handle.
         */
        private List<AppraiseUserListBean> appraiseUserList;
        private List<CommentListBean> commentList;
        private String demanderImage;
        private String profileIcon;
        private String demanderNickname;
        private String address;
        private String description;
        /**
         * Latitude and longitude are independent doubles that read 0.0 when unset, so an unset
         * location looks like the point 0,0, and no range such as -90 to 90 is enforced.
         */
        private double latitude;
        private double longitude;
        /**
         * Plain string lists; each element is stored as given, with no check on its format or on
         * null elements.
         */
        private List<String> pictureList;
        private List<String> videoList;
        /**
         * A string, so sorting entries by time depends on the text format it arrives in.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsAppraise() {
            return isAppraise;
        }

        public void setIsAppraise(int isAppraise) {
            this.isAppraise = isAppraise;
        }

        public int getAppraiseCount() {
            return appraiseCount;
        }

        public void setAppraiseCount(int appraiseCount) {
            this.appraiseCount = appraiseCount;
        }

        public List<AppraiseUserListBean> getAppraiseUserList() {
            return appraiseUserList;
        }

        public void setAppraiseUserList(List<AppraiseUserListBean> appraiseUserList) {
            this.appraiseUserList = appraiseUserList;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        public String getDemanderImage() {
            return demanderImage;
        }

        public void setDemanderImage(String demanderImage) {
            this.demanderImage = demanderImage;
        }

        public String getProfileIcon() {
            return profileIcon;
        }

        public void setProfileIcon(String profileIcon) {
            this.profileIcon = profileIcon;
        }

        public String getDemanderNickname() {
            return demanderNickname;
        }

        public void setDemanderNickname(String demanderNickname) {
            this.demanderNickname = demanderNickname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public List<String> getPictureList() {
            return pictureList;
        }

        public void setPictureList(List<String> pictureList) {
            this.pictureList = pictureList;
        }

        public List<String> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<String> videoList) {
            this.videoList = videoList;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Declared after the getters that use it; Java lets a nested class be referenced anywhere
         * in its enclosing class.
         */
        public static class CommentListBean {
            private String userName;
            private String content;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Each entry carries its own userId, userName and occurTime; nothing here removes
         * duplicates, so the same userId can appear more than once.
         */
        public static class AppraiseUserListBean {
            private String userId;
            private String userName;
            /**
             * Kept as a string like createTime, with no parsing.
             */
            private String occurTime;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getOccurTime() {
                return occurTime;
            }

            public void setOccurTime(String occurTime) {
                this.occurTime = occurTime;
            }
        }
    }
}
