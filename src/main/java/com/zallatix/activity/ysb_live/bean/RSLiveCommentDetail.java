/*
 * The nested beans mirror the reply's nesting, so the count is read through
 * getBody().getPat().getCommentNum(), and body or pat is null until set.
 */
package com.zallatix.activity.ysb_live.bean;

import java.io.Serializable;

/**
 * Reply of pat/{id}: code 200 means success; body.pat carries the comment count of the item.
 */
public class RSLiveCommentDetail implements Serializable {
    private int code;
    private String message;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * All nested beans are static and Serializable, so they can be created without an outer object
     * and are serialized along with it.
     */
    public static class BodyBean implements Serializable {
        private PatBean pat;

        public PatBean getPat() {
            return pat;
        }

        public void setPat(PatBean pat) {
            this.pat = pat;
        }

        public static class PatBean implements Serializable {
            /**
             * A fresh PatBean reports 0 until a count is set.
             */
            private int commentNum;

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }
        }
    }
}
