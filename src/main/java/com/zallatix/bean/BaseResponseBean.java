/*
 * Shared error fields for responses; errtext starts empty rather than null.
 */
package com.zallatix.bean;

public class BaseResponseBean {
	public int errcode;
	public String errtext="";
}
