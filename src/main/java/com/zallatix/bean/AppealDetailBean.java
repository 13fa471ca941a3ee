/*
 * Holds a complaint detail response as two nested objects: custom with the case fields, and status
 * with a code and text. Every value is a String, numeric-looking ones included, so ids, codes and
 * counts arrive unparsed and must be compared with string equality. Both parts and all their
 * fields start null and change only through the plain setters, which do no checks.
 */
package com.zallatix.bean;

/**
 * 投诉建议详情bean
 */
public class AppealDetailBean {

    /**
     * custom : {"caseGuid":"1002092","infoType":"2","serialNum":"HT4F57RZL8TTOSS41437981853414","rqstTime":"2015-07-27 11:57:33",
     * "rqstPerson":"...","accordType":"4","answerContent":"这是一个测试数据","answerOu":"1100000000",
     * "answerTime":"2015-07-27 13:43","finishSparetime":"0","rqstContent":"明明就没用，你还骗我拿1K","rqstTitle":"不好玩，我要投诉"}
     * status : {"code":"1","text":""}
     */

    private CustomBean custom;
    /**
     * status.code is text; the sample shows "1" with an empty text, so compare it with equals, not
     * as a number.
     */
    private StatusBean status;

    /**
     * Returns null until setCustom runs.
     */
    public CustomBean getCustom() {
        return custom;
    }

    /**
     * Accepts null and keeps the given reference as is.
     */
    public void setCustom(CustomBean custom) {
        this.custom = custom;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be created on its own without an outer AppealDetailBean.
     */
    public static class CustomBean {
        /**
         * caseGuid : 1002092
         * infoType : 2
         * serialNum : HT4F57RZL8TTOSS41437981853414
         * rqstTime : 2015-07-27 11:57:33
         * rqstPerson : ...
         * accordType : 4
         * answerContent : 这是一个测试数据
         * answerOu : 1100000000
         * answerTime : 2015-07-27 13:43
         * finishSparetime : 0
         * rqstContent : 明明就没用，你还骗我拿1K
         * rqstTitle : 不好玩，我要投诉
         */

        private String caseGuid;
        private String infoType;
        /**
         * Mixes letters and digits, so it cannot be parsed as a number.
         */
        private String serialNum;
        /**
         * Kept as text; the sample request time includes seconds while answerTime stops at
         * minutes, so each needs its own parse pattern.
         */
        private String rqstTime;
        private String rqstPerson;
        private String accordType;
        private String answerContent;
        private String answerOu;
        private String answerTime;
        /**
         * A string such as "0"; convert it before any arithmetic.
         */
        private String finishSparetime;
        private String rqstContent;
        private String rqstTitle;

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public String getRqstTime() {
            return rqstTime;
        }

        public void setRqstTime(String rqstTime) {
            this.rqstTime = rqstTime;
        }

        public String getRqstContent() {
            return rqstContent;
        }

        public void setRqstContent(String rqstContent) {
            this.rqstContent = rqstContent;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getInfoType() {
            return infoType;
        }

        public void setInfoType(String infoType) {
            this.infoType = infoType;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public String getCaseGuid() {
            return caseGuid;
        }

        public void setCaseGuid(String caseGuid) {
            this.caseGuid = caseGuid;
        }

        public String getRqstTitle() {
            return rqstTitle;
        }

        public void setRqstTitle(String rqstTitle) {
            this.rqstTitle = rqstTitle;
        }

        public String getAnswerOu() {
            return answerOu;
        }

        public void setAnswerOu(String answerOu) {
            this.answerOu = answerOu;
        }

        public String getAccordType() {
            return accordType;
        }

        public void setAccordType(String accordType) {
            this.accordType = accordType;
        }

        public String getRqstPerson() {
            return rqstPerson;
        }

        public void setRqstPerson(String rqstPerson) {
            this.rqstPerson = rqstPerson;
        }

        public String getFinishSparetime() {
            return finishSparetime;
        }

        public void setFinishSparetime(String finishSparetime) {
            this.finishSparetime = finishSparetime;
        }

    }

    /**
     * Static nested class; code and text both start null.
     */
    public static class StatusBean {
        /**
         * code : 1
         * text :
         */

        private String code;
        private String text;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
