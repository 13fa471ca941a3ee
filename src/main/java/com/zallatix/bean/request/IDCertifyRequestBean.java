/*
 * Identity certification request with user id, real name, area, sex, ID number and three picture
 * references, all strings.
 */
package com.zallatix.bean.request;

public class IDCertifyRequestBean {
    public String userid;
    public String realname;
    public String areaid;
    public String sex;
    public String idcard;
    public String idpic1;
    public String idpic2;
    public String idpic3;
}
