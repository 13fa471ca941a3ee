/*
 * Carries one task id string, null until its setter is called.
 */
package com.zallatix.wmxt.model;

public class DemandsRevokeBean {
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
