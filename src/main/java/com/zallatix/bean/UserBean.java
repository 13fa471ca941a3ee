package com.zallatix.bean;

/**
 * 人员基本信息
 *
 */
public class UserBean {
}
