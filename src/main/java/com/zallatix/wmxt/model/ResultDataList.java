/*
 * Pairs an error code and text with an ArrayList of T, laid out like ResultArray; isOK returns
 * true when errcode equals 0, so an instance whose code was never set is OK yet getData returns
 * null.
 */
package com.zallatix.wmxt.model;

import java.util.ArrayList;

public class ResultDataList<T> {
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
