/*
 * Holds a reply whose data, message and code are all strings; code defaults to 0.
 */
package com.zallatix.bean;

public class ResponseGjjBean {
    /**
     * data":"37942.00 ",
     *     "message":" ",
     *     "code":"0"
     */
    public String data="";
    public String message="";
    public String code="0";
}
