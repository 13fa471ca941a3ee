/*
 * Plain mutable holder for a response envelope with a numeric code, a message and a payload of
 * type T; code starts at 0 and message and data start as null.
 */
package com.zallatix.wmxt.api;

public class HttpResponse<T> {
    private int code;
    private String message = null;

    private T data = null;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
