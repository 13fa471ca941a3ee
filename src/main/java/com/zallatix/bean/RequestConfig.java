/*
 * Carries a single configuration name as a string key.
 */
package com.zallatix.bean;

/**
 *  请求配置参数
 */
public class RequestConfig {

    public String configname;//例：countrymaxsize
}
