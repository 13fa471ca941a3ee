/*
 * Models a two-level grouping: the root holds a list of DataBean groups, each with a businessName,
 * an icon string and a list of BscenesBean items carrying an id and scenename. Walking all items
 * means iterating data and then each group's bscenes, and either list is null if never set.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class UpScenesAllBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String businessName;
        private String icon;
        private List<BscenesBean> bscenes;

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public List<BscenesBean> getBscenes() {
            return bscenes;
        }

        public void setBscenes(List<BscenesBean> bscenes) {
            this.bscenes = bscenes;
        }

        /**
         * Leaf item of the grouping; it keeps no link back to its parent group.
         */
        public static class BscenesBean {
            private String id;
            private String scenename;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getScenename() {
                return scenename;
            }

            public void setScenename(String scenename) {
                this.scenename = scenename;
            }
        }
    }
}
