package com.zallatix.activity.campus.bean;

/**
 * 更新学校信息请求Bean
 */
public class RequestUpdateSchoolInfo {

    public String userid;//必填，用户ID
    public String college;//非必填，高校名称
    public String profession;//非必填，专业名称
    /**
     * The name is sclass because class is a reserved word in Java.
     */
    public String sclass;//非必填，班级名称
}
