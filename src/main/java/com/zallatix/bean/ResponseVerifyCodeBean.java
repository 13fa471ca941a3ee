/*
 * Carries a verification-code response: an info string and the code itself, both empty by default.
 */
package com.zallatix.bean;

public class ResponseVerifyCodeBean  extends BaseResponseBean{
	public VerifyCode data = new VerifyCode();
	public class VerifyCode
	{
		public String verifyinfo = "";
		public String verifycode = "";
	}
}
