/*
 * Holds one page of DataListBean entries together with a totalPage count. Both the outer and the
 * nested class implement Serializable, so the whole object can be written with Java serialization
 * as long as the list instance stored is itself serializable. No method links totalPage to the
 * list size.
 */
package com.zallatix.wmxt.model;

import java.io.Serializable;
import java.util.List;

public class StudentsBindingPagerBean implements Serializable {
    /**
     * Defaults to 0 and is never checked against dataList, so a bean can report 3 pages while
     * holding an empty list.
     */
    private int totalPage;
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Must stay Serializable: serializing the outer bean also serializes each entry in dataList,
     * and a non-serializable entry would throw NotSerializableException.
     */
    public static class DataListBean implements Serializable {
        private String userId;
        private String schoolId;
        private String schoolName;
        private String studentId;
        private String studentName;
        private int cardType;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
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

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }
    }
}
