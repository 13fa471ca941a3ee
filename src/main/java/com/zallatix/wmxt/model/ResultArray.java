/*
 * Same shape as Result, but the payload is an ArrayList of T; isOK tests errcode against 0, the
 * int default, so a fresh instance reports OK while its data is still null.
 */
package com.zallatix.wmxt.model;

import java.util.ArrayList;

public class ResultArray<T> {
    private int errcode;
    private String errtext = null;
    private ArrayList<T> data = null;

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

    public ArrayList<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
    }


}
