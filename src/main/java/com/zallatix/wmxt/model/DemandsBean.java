/*
 * Represents one page of demand tasks: a total page count plus the list of tasks on that page.
 * Each task has an id and a task number, a description, the demander's name, nickname and phone,
 * an address, a reward, a close time, a scene id, name and image, an int status, and a list of
 * pictures each with its own id and path. All three levels implement Serializable, so Java
 * serialization can write the tree if the list objects are serializable too. None of them declares
 * a serialVersionUID.
 */
package com.zallatix.wmxt.model;

import java.io.Serializable;
import java.util.List;

public class DemandsBean implements Serializable {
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

    public static class DataListBean implements Serializable {
        private String id;
        private String taskNo;
        private String description;
        private String demander;
        private String demanderNickName;
        private String demanderPhone;
        private String address;
        /**
         * Reward is a String here, kept exactly as given. The same field is a double in the
         * similar task entry of DemandsTypeBean, so moving values between the two needs a parse.
         */
        private String reward;
        /**
         * The close time is an unparsed string. Ordering by it compares characters unless the
         * value is first parsed to a date.
         */
        private String closeTime;
        private String sceneId;
        private String sceneName;
        /**
         * The accessor names follow the lower-case field, giving getSceneimage and setSceneimage,
         * so bean introspection exposes a property named sceneimage.
         */
        private String sceneimage;
        /**
         * Primitive int, so an unset status reads as 0. This class maps no value to a meaning.
         */
        private int status;
        /**
         * Null until set. The setter keeps the caller's list object and does not copy it.
         */
        private List<PicListBean> picList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDemander() {
            return demander;
        }

        public void setDemander(String demander) {
            this.demander = demander;
        }

        public String getDemanderNickName() {
            return demanderNickName;
        }

        public void setDemanderNickName(String demanderNickName) {
            this.demanderNickName = demanderNickName;
        }

        public String getDemanderPhone() {
            return demanderPhone;
        }

        public void setDemanderPhone(String demanderPhone) {
            this.demanderPhone = demanderPhone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public String getSceneimage() {
            return sceneimage;
        }

        public void setSceneimage(String sceneimage) {
            this.sceneimage = sceneimage;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public void setPicList(List<PicListBean> picList) {
            this.picList = picList;
        }

        /**
         * Each picture pairs its own id with a path string, unlike the path-only picture type in
         * CaseInfoByCaseSerialBean.
         */
        public static class PicListBean implements Serializable {
            private String id;
            private String path;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
