/*
 * Holds an upgrade flag and content as strings that start empty, not null.
 */
package com.zallatix.wmxt.model;

/**
 * filename: ResponseVersionInfoBean.java
 */

public class ResponseVersionInfoBean {
    public String mandatoryUpgrade = "";//是否强制升级
    public String content = "";
}
