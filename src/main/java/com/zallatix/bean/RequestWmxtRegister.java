/*
 * Registration variant of RequestLogin that adds area, old password, username and department
 * fields.
 */
package com.zallatix.bean;

public class RequestWmxtRegister extends RequestLogin {
	public String areaid;
	public String oldpassword;
	public int iscodeuser;//iscodeuser:0
	public String username;
	public String departmentid;
}
