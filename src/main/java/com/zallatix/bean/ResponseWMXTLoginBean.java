/*
 * Standalone login response with body, message and a code defaulting to "0"; it has no base class.
 */
package com.zallatix.bean;

public class ResponseWMXTLoginBean {
    public String body = "";
    public String message = "";
    public String code = "0";
}
