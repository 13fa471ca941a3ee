/*
 * Holds a single taskId string, null until setTaskId is called.
 */
package com.zallatix.wmxt.model;

public class TacceptBean {
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
