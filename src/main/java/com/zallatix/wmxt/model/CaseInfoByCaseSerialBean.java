/*
 * Carries one case record keyed by a serial string: who raised it, when, its type, title, content
 * and location, then the answering unit, answer text and answer time, plus a list of picture
 * paths. Every field sits in private storage behind a getter and setter pair with no checks or
 * conversion, so null or malformed strings pass through unchanged.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class CaseInfoByCaseSerialBean {
    private String caseSerial;
    private String rqstPerson;
    /**
     * Times are kept as raw strings and nothing here parses or validates their format. Ordering
     * two times means parsing them first, because string order follows characters, not dates.
     */
    private String createTime;
    /**
     * Primitive int, so an unset type reads as 0 and cannot be told apart from an explicit 0.
     */
    private int rqstType;
    private String rqstTitle;
    private String rqstContent;
    private String rqstAreaCode;
    private String rqstAreaTwo;
    private String rqstAddress;
    private String answerOu;
    private String answerContent;
    private String answerTime;
    /**
     * Null until set. The setter stores the caller's list itself, so later edits to that list show
     * here.
     */
    private List<PicListBean> picList;

    public String getCaseSerial() {
        return caseSerial;
    }

    public void setCaseSerial(String caseSerial) {
        this.caseSerial = caseSerial;
    }

    public String getRqstPerson() {
        return rqstPerson;
    }

    public void setRqstPerson(String rqstPerson) {
        this.rqstPerson = rqstPerson;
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

    public String getRqstTitle() {
        return rqstTitle;
    }

    public void setRqstTitle(String rqstTitle) {
        this.rqstTitle = rqstTitle;
    }

    public String getRqstContent() {
        return rqstContent;
    }

    public void setRqstContent(String rqstContent) {
        this.rqstContent = rqstContent;
    }

    public String getRqstAreaCode() {
        return rqstAreaCode;
    }

    public void setRqstAreaCode(String rqstAreaCode) {
        this.rqstAreaCode = rqstAreaCode;
    }

    public String getRqstAreaTwo() {
        return rqstAreaTwo;
    }

    public void setRqstAreaTwo(String rqstAreaTwo) {
        this.rqstAreaTwo = rqstAreaTwo;
    }

    public String getRqstAddress() {
        return rqstAddress;
    }

    public void setRqstAddress(String rqstAddress) {
        this.rqstAddress = rqstAddress;
    }

    public String getAnswerOu() {
        return answerOu;
    }

    public void setAnswerOu(String answerOu) {
        this.answerOu = answerOu;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    /**
     * Wraps a single path string for each picture, so the list holds one object per image.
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
