/*
 * Holds one submitted request: its type codes, title, content, source, contact and area fields,
 * plus lists of picture and file strings. Every accessor stores or returns its value as given,
 * without checks, so the int codes read 0 until set and the strings and lists read null.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class XtCaseInfoBean {

    /**
     * rqstType : 1
     * infoType : 1
     * isDeleted : 0
     * rqstSource : ZXPT
     * rqstTitle : 测试信息
     * isPublic : 1
     * rqstContent : 信息内容
     */

    private int rqstType;
    private int infoType;
    /**
     * isDeleted and isPublic are int flags rather than booleans. Any int is accepted, and the
     * sample uses 0 and 1.
     */
    private int isDeleted;
    private String rqstPerson;
    private String rqstSource;
    private String rqstTitle;
    private int isPublic;
    private String linkNumber;
    private String rqstContent;
    /**
     * rqstAreaCode and rqstAreaTwo are independent strings; setting one neither fills nor checks
     * the other.
     */
    private String rqstAreaCode;
    private String rqstAreaTwo;
    private String rqstAddress;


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


    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getLinkNumber() {
        return linkNumber;
    }

    public void setLinkNumber(String linkNumber) {
        this.linkNumber = linkNumber;
    }


    public String getRqstContent() {
        return rqstContent;
    }

    public void setRqstContent(String rqstContent) {
        this.rqstContent = rqstContent;
    }

    public String getRqstPerson() {
        return rqstPerson;
    }

    public void setRqstPerson(String rqstPerson) {
        this.rqstPerson = rqstPerson;
    }

    public String getRqstSource() {
        return rqstSource;
    }

    public void setRqstSource(String rqstSource) {
        this.rqstSource = rqstSource;
    }

    public String getRqstTitle() {
        return rqstTitle;
    }

    public void setRqstTitle(String rqstTitle) {
        this.rqstTitle = rqstTitle;
    }

    public int getRqstType() {
        return rqstType;
    }

    public void setRqstType(int rqstType) {
        this.rqstType = rqstType;
    }

    /**
     * These two fields are declared among the methods; where a field sits within the class does
     * not change behaviour in Java.
     */
    private List<String> pictures;
    private List<String> fileStr;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean's list. A list passed to the setter likewise stays shared with the caller.
     */
    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public List<String> getFileStr() {
        return fileStr;
    }

    public void setFileStr(List<String> fileStr) {
        this.fileStr = fileStr;
    }
}
