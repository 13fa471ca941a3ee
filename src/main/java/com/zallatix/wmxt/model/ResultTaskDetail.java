/*
 * Pairs an error code and text with a payload whose type is TaskDetailBean whatever T is; isOK
 * returns true when errcode is 0, which is also its default, so check data for null as well.
 */
package com.zallatix.wmxt.model;

public class ResultTaskDetail<T> {
    private int errcode;
    private String errtext = null;
    private TaskDetailBean data = null;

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

    public TaskDetailBean getData() {
        return data;
    }

    public void setData(TaskDetailBean data) {
        this.data = data;
    }

}
