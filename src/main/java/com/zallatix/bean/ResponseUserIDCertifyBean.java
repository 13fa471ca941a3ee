/*
 * Holds a response whose payload carries one certify id string, empty by default.
 */
package com.zallatix.bean;

public class ResponseUserIDCertifyBean extends BaseResponseBean {

	public UserCertify data = new UserCertify();

	public class UserCertify {
		public String certifyid = "";
	}
}
