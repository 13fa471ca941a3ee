/*
 * Carries a login result: user id and token, plus user and usage types that default to "0" rather
 * than empty.
 */
package com.zallatix.bean;

/**
 * 登录返回的bean
 *
 */
public class ResponseUserLoginBean  extends BaseResponseBean{
	public UserLogin data = new UserLogin();
	public static class UserLogin
	{
		public String userid = "";
		public String tokenid = "";
		public String usertype = "0";
		public String usagetype = "0";
	}
}
