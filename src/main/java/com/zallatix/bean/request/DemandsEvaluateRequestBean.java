package com.zallatix.bean.request;

/**
 * Evaluation request for a task by a user: type defaults to 0, plus a value, content text and an
 * append flag.
 */
public class DemandsEvaluateRequestBean {
    public String userid;
    public String taskid;
    public int type = 0;
    public int value;
    public String content;
    public int isappend;
}
