/*
 * Holds a user-profile response: the inherited base fields plus a nested profile record whose
 * fields are all strings except the int check-in status.
 */
package com.zallatix.bean;

public class ResponseUserInfo extends BaseResponseBean{
	/**
	 * Built at construction, so a new response already holds a profile whose strings are empty and
	 * whose check-in status is 0.
	 */
	public UserInfo data = new UserInfo();
	public static class UserInfo {
		public String id = "";
		public String regphone = "";
		public String nickname = "";
		public String sex = "";
		public String birthdate = "";
		public String areaid = "";
		public String realname = "";
		public String idcard = "";
		public String ablemanno = "";
		public String regdate = "";
		public String password = "";
		public String usertype = "";
		public String profileicon = "";
		public String failcount = "";
		public String money = "";
		public String bean = "";
		public String credit = "";
		public String idCertifyStatus = "";
		public String type = "";
		public String areaname = "";
		public String imgUrl = "";
		public int checkinStatus =0;
		public String checkinTime = "";
		public String auditcompany = "";
		public String auditcompanyphone = "";
	}
}
