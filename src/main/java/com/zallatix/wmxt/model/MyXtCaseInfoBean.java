/*
 * Models a paged list of cases: a page count, and per case a serial, title, creation time,
 * address, an int request type and a list of picture entries, each holding one path. The three
 * nested levels are plain holders, so the pictures of case i are reached by
 * getDataList().get(i).getPicList(), where either list may be null.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class MyXtCaseInfoBean {
    /**
     * Reads 0 when never set.
     */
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
        private String caseSerial;
        private String rqstTitle;
        private String createTime;
        /**
         * The only numeric field in a case; it reads 0 when unset.
         */
        private int rqstType;
        private String rqstAddress;
        private List<PicListBean> picList;

        public String getCaseSerial() {
            return caseSerial;
        }

        public void setCaseSerial(String caseSerial) {
            this.caseSerial = caseSerial;
        }

        public String getRqstTitle() {
            return rqstTitle;
        }

        public void setRqstTitle(String rqstTitle) {
            this.rqstTitle = rqstTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getRqstType() {
            return rqstType;
        }

        public void setRqstType(int rqstType) {
            this.rqstType = rqstType;
        }

        public String getRqstAddress() {
            return rqstAddress;
        }

        public void setRqstAddress(String rqstAddress) {
            this.rqstAddress = rqstAddress;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public void setPicList(List<PicListBean> picList) {
            this.picList = picList;
        }

        /**
         * Wraps just one path string, so a picture list here is a list of objects rather than a
         * list of strings as in ModifyTaskBean.
         */
        public static class PicListBean {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
