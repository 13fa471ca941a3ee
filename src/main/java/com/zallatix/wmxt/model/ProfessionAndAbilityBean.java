/*
 * Models a two-level list: dataList holds profession entries, and each of those holds its own
 * babilityRespList of ability entries. Reading an ability takes two steps,
 * getDataList().get(i).getBabilityRespList().get(j), and either list can be null if its setter
 * never ran, so callers need null checks at both levels.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class ProfessionAndAbilityBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String professionName;
        /**
         * Stored as given, so one list object may be shared across several profession entries.
         */
        private List<BabilityRespListBean> babilityRespList;

        public String getProfessionName() {
            return professionName;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public List<BabilityRespListBean> getBabilityRespList() {
            return babilityRespList;
        }

        public void setBabilityRespList(List<BabilityRespListBean> babilityRespList) {
            this.babilityRespList = babilityRespList;
        }

        /**
         * Nested inside DataListBean, so outside code names it
         * ProfessionAndAbilityBean.DataListBean.BabilityRespListBean.
         */
        public static class BabilityRespListBean {
            private String id;
            private String abilityName;
            private String icon;
            /**
             * An int flag that reads 0 when unset; this class attaches no meaning to its values.
             */
            private int requireCertification;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAbilityName() {
                return abilityName;
            }

            public void setAbilityName(String abilityName) {
                this.abilityName = abilityName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getRequireCertification() {
                return requireCertification;
            }

            public void setRequireCertification(int requireCertification) {
                this.requireCertification = requireCertification;
            }
        }
    }
}
