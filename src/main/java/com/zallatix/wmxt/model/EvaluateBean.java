/*
 * Bundles text content with a taskId and an isAppend flag for one submission. isAppend is an int,
 * not a boolean, so any value can be stored, and it reads 0 when unset.
 */
package com.zallatix.wmxt.model;

public class EvaluateBean {

    private String content;
    private int isAppend;
    private String taskId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsAppend() {
        return isAppend;
    }

    public void setIsAppend(int isAppend) {
        this.isAppend = isAppend;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
