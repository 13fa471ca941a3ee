/*
 * Common request fields for subclasses; type starts at 0 unless reassigned.
 */
package com.zallatix.bean;

public class BaseRequestBean {
	public String userid;
	public double longitude;//经度
	public double latitude;//纬度
	public int type=0;//0是mobile/
}
