/*
 * Refund request fields, all empty strings by default except type, which is "1".
 */
package com.zallatix.wmxt.model;

public class RefundBean {
    public String failType = "";
    public String orderNo = "";
    public String reason = "";
    public String content = "";
    public String type = "1";
}
