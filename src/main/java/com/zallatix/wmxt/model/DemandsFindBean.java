/*
 * Wraps a list of scene entries under data, each holding an id, an icon string and a scene name.
 * The list and its items are plain holders with no validation, and each field is null until set.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class DemandsFindBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String icon;
        /**
         * Spelled scenename here, unlike sceneName in the task beans.
         */
        private String scenename;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getScenename() {
            return scenename;
        }

        public void setScenename(String scenename) {
            this.scenename = scenename;
        }
    }
}
