/*
 * Holds one string, msgVerLog, which reads null until setMsgVerLog stores a value.
 */
package com.zallatix.wmxt.model;

public class ToSendMessageBean {

    private String msgVerLog;

    public String getMsgVerLog() {
        return msgVerLog;
    }

    public void setMsgVerLog(String msgVerLog) {
        this.msgVerLog = msgVerLog;
    }
}
