/*
 * Same additions as RequestRegister on RequestLogin, plus class and school id strings.
 */
package com.zallatix.bean;

public class RequestSchoolRegister extends RequestLogin {
	public String areaid;
	public String oldpassword;
	public int iscodeuser;//iscodeuser:0
	public String username;
	public String sclass;
	public String schoolId;
}
