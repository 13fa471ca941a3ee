/*
 * Pairs each result code with its message; CmiSDK builds its locally produced failure results from
 * these pairs.
 */
package com.jalmetro.cmicardplatform.api;

/**
 * 接口状态码及描述
 */
public enum CmiStatus {
    STATUS_OK("0000", "Success"),
    /**
     * This code has five digits while the others have four, so callers comparing strings must use
     * it exactly.
     */
    STATUS_NULL_PARAM("00001", "业务参数为空"),
    STATUS_SIGNATURE_MISMATCH("1001", "签名校验不匹配"),
    STATUS_OTHER_FAILURE("1002", "其他错误"),
    STATUS_NETWORK_FAILURE("1003", "网络错误"),
    STATUS_API_ERROR("9001", "接口调用失败"),
    STATUS_UNINITIALIZED("9998", "初始化异常"),
    STATUS_BUSINESS_EXCEPTION("9999", "业务异常");

    private String status;
    private String msg;

    private CmiStatus(String status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    /**
     * These setters modify the shared enum constant, so a change is seen by every later user in
     * the process.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
