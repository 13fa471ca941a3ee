/*
 * Login fields added on top of BaseRequestBean; three registration requests extend this class.
 */
package com.zallatix.bean;

public class RequestLogin extends BaseRequestBean {

	public String phone;
	public String verifycode;
	public String password;
	public String invitedphone;
}
