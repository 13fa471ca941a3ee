/*
 * A serializable reply holder nested three deep: code and message describe the outcome, body wraps
 * list, and each ListBean is one comment with its author id, text and time. Reading the comments
 * means walking getBody().getList(), and each level of that chain reads null until its setter has
 * been called.
 */
package com.zallatix.activity.ysb_live.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the pat comment calls (list and post): code 200 means success; body.list holds one
 * page of comments.
 */
public class RSLiveComment implements Serializable {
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
     * Holds only the page of comments; getList returns whatever list was set, or null before that.
     */
    public static class BodyBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One comment. commentUserId keys the avatar map, so it is text.
         */
        public static class ListBean implements Serializable {
            private String commentUserId;
            private String content;
            /**
             * Kept as the text it was set with; nothing here parses or orders it, so sorting
             * comments by time needs the caller to parse it first.
             */
            private String comment_Time;

            public String getCommentUserId() {
                return commentUserId;
            }

            public void setCommentUserId(String commentUserId) {
                this.commentUserId = commentUserId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getComment_Time() {
                return comment_Time;
            }

            public void setComment_Time(String comment_Time) {
                this.comment_Time = comment_Time;
            }
        }
    }
}
