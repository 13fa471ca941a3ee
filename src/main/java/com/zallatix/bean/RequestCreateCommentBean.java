/*
 * Pairs a target id with comment text; both start null.
 */
package com.zallatix.bean;

public class RequestCreateCommentBean {
    public String lifeid;

    public String content;
}
