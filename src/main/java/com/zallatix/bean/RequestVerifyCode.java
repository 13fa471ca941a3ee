/*
 * Adds phone, an int codetype and a string usagetype to the base request fields.
 */
package com.zallatix.bean;

public class RequestVerifyCode extends BaseRequestBean {
	public String phone;
	public int codetype;
	public String usagetype;
}
