/*
 * Generic reply wrapper pairing an error code and text with a typed data payload.
 */
package com.zallatix.wmxt.api;

public class HttpResponse2<T> {
    private String errtext = null;
    private int errcode;

    private T data = null;

    public String getErrtext() {
        return errtext;
    }

    public void setErrtext(String errtext) {
        this.errtext = errtext;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    /**
     * errcode is a primitive, so when it is never set it stays 0 and isOK reports success.
     */
    public boolean isOK() {
        return getErrcode() == 0;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
