/*
 * Holds a response whose payload carries one task id string, empty by default.
 */
package com.zallatix.bean;

public class ResponseForHelpReleaseBean extends BaseResponseBean {
    public HelpReleaseInfo data = new HelpReleaseInfo();

    public class HelpReleaseInfo {
        public String taskid = "";
    }
}
