/*
 * Holds a response with one school record. SchoolsInfo is static, and every field in it, including
 * the current school id and name, starts as an empty string.
 */
package com.zallatix.bean;

public class ResponseGetSchoolInfoBean extends  BaseResponseBean {
    public SchoolsInfo data = new SchoolsInfo();

    public static class SchoolsInfo {
        public String schoolId = "";
        public String schoolName = "";
        public String province = "";
        public String region = "";
        public String profession = "";
        public String city = "";
        public String sclass = "";
        public String college = "";
        public String curschoolid = "";
        public String curschoolname = "";
    }

}
