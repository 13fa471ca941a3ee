/*
 * Standalone response, not a BaseResponseBean: it declares its own camel-case errCode and errText,
 * with int counts and a long deadline.
 */
package com.zallatix.bean;

/**
 * { "tradeid": "", "salt": "", "spentbeans":
 * "", "totalbeans": "", "message": "",
 * "code": "", "errCode": "", "errText": "" }
 */
public class ResponseCreateOrderBean {

    public String salt = "";
    public int spentbeans;
    public int totalbeans;
    public String message = "";
    public int code;
    public int errCode;
    public String errText = "";
    public String tradeid = "";
    public long deadline;
}
