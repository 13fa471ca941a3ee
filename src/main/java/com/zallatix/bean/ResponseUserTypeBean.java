/*
 * Carries user type, registration status and password status; the nested class is non-static, so
 * building one needs an enclosing bean.
 */
package com.zallatix.bean;

public class ResponseUserTypeBean extends BaseResponseBean {
    public UserLogin data = new UserLogin();
    public class UserLogin
    {
        public String usertype = "";
        public String registerstatus = "";
        public String passwordstatus = "";
    }
}
