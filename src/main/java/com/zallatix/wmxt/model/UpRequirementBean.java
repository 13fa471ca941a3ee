/*
 * Pairs two text values, both null until their setters run.
 */
package com.zallatix.wmxt.model;

public class UpRequirementBean{


    private String beanPublishTask;
    private String taskId;

    public String getBeanPublishTask() {
        return beanPublishTask;
    }

    public void setBeanPublishTask(String beanPublishTask) {
        this.beanPublishTask = beanPublishTask;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
