/*
 * Holds three values about an app user, each with a getter and setter and no logic. Unset counts
 * read 0, and appUserId reads null.
 */
package com.zallatix.wmxt.model;

public class GetUserInviteInfoBean {

	private String appUserId;
	private int inviterNum;
	private int ableManNum;

	public String getAppUserId() {
		return appUserId;
	}

	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
	}

	public int getInviterNum() {
		return inviterNum;
	}

	public void setInviterNum(int inviterNum) {
		this.inviterNum = inviterNum;
	}

	public int getAbleManNum() {
		return ableManNum;
	}

	public void setAbleManNum(int ableManNum) {
		this.ableManNum = ableManNum;
	}
}
