/*
 * Flat record of string ids, a studentName and two int fields; each is an independent getter and
 * setter pair with no validation.
 */
package com.zallatix.wmxt.model;

public class StudentsBindingBean {
    private String appId;
    /**
     * cardType and isDeleted are primitive ints: unset they read 0, and any int is accepted, so no
     * range is enforced here.
     */
    private int cardType;
    private int isDeleted;
    /**
     * schoolId, studentId and userId are strings, so comparing ids must use equals rather than ==.
     */
    private String schoolId;
    private String studentId;
    private String studentName;
    private String userId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
