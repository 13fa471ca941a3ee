/*
 * Holds one msgVerNum string, which stays null until it is set, as in the sample.
 */
package com.zallatix.wmxt.model;

public class AgentconfirmBean {

    /**
     * msgVerNum : null
     */

    private String msgVerNum;

    public String getMsgVerNum() {
        return msgVerNum;
    }

    public void setMsgVerNum(String msgVerNum) {
        this.msgVerNum = msgVerNum;
    }
}
