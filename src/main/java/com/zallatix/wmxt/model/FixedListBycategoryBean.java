/*
 * Describes one category: a description, a place id and a list of dashboard entries, each entry
 * naming a scene by id, name, icon, description and an extra-info string. Values pass through the
 * accessors unchanged, and the entry list is shared by reference with whoever set it.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class FixedListBycategoryBean {
    private String description;
    private String placeid;
    /**
     * Null until set, so callers iterating it must check for null first.
     */
    private List<DashboardInfoListBean> dashboardInfoList;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlaceid() {
        return placeid;
    }

    public void setPlaceid(String placeid) {
        this.placeid = placeid;
    }

    public List<DashboardInfoListBean> getDashboardInfoList() {
        return dashboardInfoList;
    }

    public void setDashboardInfoList(List<DashboardInfoListBean> dashboardInfoList) {
        this.dashboardInfoList = dashboardInfoList;
    }

    /**
     * Has the same five string fields as HomeGXInfo.ModelBean but is a separate type, so moving
     * data between the two needs a field-by-field copy.
     */
    public static class DashboardInfoListBean {
        private String sceneid;
        private String scenename;
        private String sceneicon;
        private String scenedescription;
        /**
         * Plain string; nothing here parses its contents.
         */
        private String extrainfo;

        public String getSceneid() {
            return sceneid;
        }

        public void setSceneid(String sceneid) {
            this.sceneid = sceneid;
        }

        public String getScenename() {
            return scenename;
        }

        public void setScenename(String scenename) {
            this.scenename = scenename;
        }

        public String getSceneicon() {
            return sceneicon;
        }

        public void setSceneicon(String sceneicon) {
            this.sceneicon = sceneicon;
        }

        public String getScenedescription() {
            return scenedescription;
        }

        public void setScenedescription(String scenedescription) {
            this.scenedescription = scenedescription;
        }

        public String getExtrainfo() {
            return extrainfo;
        }

        public void setExtrainfo(String extrainfo) {
            this.extrainfo = extrainfo;
        }
    }
}
