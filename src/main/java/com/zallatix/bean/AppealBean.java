/*
 * Maps the case list reply: custom wraps infoList, and each InfoListBean is one case with its
 * identifiers, status and type codes, request text, source and time. Every value is kept as a
 * String exactly as set, including the codes that look numeric, and nothing is parsed or validated
 * here. Reading the list means getCustom().getInfoList(), where either level reads null until set.
 */
package com.zallatix.bean;

import java.util.List;

/**
 * 诉求列表bean（xtcaseInfo/getCaseInfoList 的返回）
 */
public class AppealBean {

    /**
     * custom : {"infoList":[{"caseGuid":"1002092","caseStatus":"1","infoType":"2","labelText":"",
     * "rqstContent":"...","rqstSource":"...","rqstTime":"2015-07-27 11:57:33","rqstTitle":"...",
     * "rqstType":"10","serialNum":"HT4F57RZL8TTOSS41437981853414"}]}
     */

    private CustomBean custom;

    public CustomBean getCustom() {
        return custom;
    }

    public void setCustom(CustomBean custom) {
        this.custom = custom;
    }

    /**
     * Holds only the list of cases; an empty list and a null list are different states here, the
     * null one meaning it was never set.
     */
    public static class CustomBean {

        private List<InfoListBean> infoList;

        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<InfoListBean> infoList) {
            this.infoList = infoList;
        }

        /**
         * One case of the list; every field is a String, as in AppealDetailBean.
         */
        public static class InfoListBean {
            /**
             * Kept as text, so an id like the sample's "1002092" is compared with equals, not
             * numerically.
             */
            private String caseGuid;
            private String caseStatus;
            private String infoType;
            private String labelText;
            private String rqstContent;
            private String rqstSource;
            /**
             * Held in the sample's "yyyy-MM-dd HH:mm:ss" text form; sorting or comparing times
             * needs the caller to parse it.
             */
            private String rqstTime;
            private String rqstTitle;
            /**
             * 10=咨询，15=建议，20=投诉，25=举报，30=求助，35=表扬
             */
            private String rqstType;
            /**
             * Kept verbatim; like the sample it mixes letters and digits, so it cannot be held as
             * a number.
             */
            private String serialNum;

            public String getCaseGuid() {
                return caseGuid;
            }

            public void setCaseGuid(String caseGuid) {
                this.caseGuid = caseGuid;
            }

            public String getCaseStatus() {
                return caseStatus;
            }

            public void setCaseStatus(String caseStatus) {
                this.caseStatus = caseStatus;
            }

            public String getInfoType() {
                return infoType;
            }

            public void setInfoType(String infoType) {
                this.infoType = infoType;
            }

            public String getLabelText() {
                return labelText;
            }

            public void setLabelText(String labelText) {
                this.labelText = labelText;
            }

            public String getRqstContent() {
                return rqstContent;
            }

            public void setRqstContent(String rqstContent) {
                this.rqstContent = rqstContent;
            }

            public String getRqstSource() {
                return rqstSource;
            }

            public void setRqstSource(String rqstSource) {
                this.rqstSource = rqstSource;
            }

            public String getRqstTime() {
                return rqstTime;
            }

            public void setRqstTime(String rqstTime) {
                this.rqstTime = rqstTime;
            }

            public String getRqstTitle() {
                return rqstTitle;
            }

            public void setRqstTitle(String rqstTitle) {
                this.rqstTitle = rqstTitle;
            }

            /**
             * The code is text, so a check for a complaint is "20".equals(getRqstType()) rather
             * than a number comparison.
             */
            public String getRqstType() {
                return rqstType;
            }

            public void setRqstType(String rqstType) {
                this.rqstType = rqstType;
            }

            public String getSerialNum() {
                return serialNum;
            }

            public void setSerialNum(String serialNum) {
                this.serialNum = serialNum;
            }
        }
    }
}
