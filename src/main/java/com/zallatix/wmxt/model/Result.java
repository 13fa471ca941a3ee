/*
 * Wraps a generic payload with an error code and text; isOK is true only when errcode is 0, which
 * is also the int default, so a result whose code was never set counts as OK.
 */
package com.zallatix.wmxt.model;

public class Result<T> {
    private int errcode;
    private String errtext = null;
    private T data = null;

    public String getErrtext() {
        return errtext;
    }

    public void setErrtext(String errtxt) {
        this.errtext = errtxt;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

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
