/*
 * Extends RequestLogin with area, old password, username and the int flag iscodeuser.
 */
package com.zallatix.bean;

public class RequestRegister extends RequestLogin {
	public String areaid;
	public String oldpassword;
	public int iscodeuser;//iscodeuser:0
	public String username;
}
