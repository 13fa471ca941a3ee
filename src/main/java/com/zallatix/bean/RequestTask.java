package com.zallatix.bean;

/**
 *  请求格式参数 字段名(字段类型)	 是否必须	备注
 *  taskid(String)     TRUE       任务ID
 * <p/>
 * tokenid(String)     TRUE       令牌ID
 * <p/>
 * userid(String)      TRUE       用户ID
 * <p/>
 * type(Integer)       TRUE       金币类型:
 * <p/>
 * 0：芸豆
 * <p/>
 * 1：信用度
 *
 */
public class RequestTask extends BaseRequestBean {
    /**
     * Required. The inherited type picks the currency listed in the class comment.
     */
    public String taskid;
}
