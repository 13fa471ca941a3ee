package com.zallatix.wmxt.model;

public class ProfessionAndAbilityBean {

    public static class DataListBean {

        public static class BabilityRespListBean {
            private String abilityName;
            private String icon;
            private int requireCertification;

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
