package com.zallatix.bean;

public class ResponseGetInviterBean extends BaseResponseBean {
	public AppVersion data = new AppVersion();

	/**
	 * Holds only the inviter's user id and phone number.
	 */
	public class AppVersion {
        public String inviteruserid = "";
        public String inviterphone = "";
    }
}
