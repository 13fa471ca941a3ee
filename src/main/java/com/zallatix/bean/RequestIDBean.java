package com.zallatix.bean;

public class RequestIDBean extends RequestLogin {

	/**
	 * These hide the same-named fields inherited from BaseRequestBean; setting one leaves the
	 * other unchanged.
	 */
	public String userid;//ID

	public int type = 0;//0是mobile

	public float longitude;//经度
	public float latitude;//纬度
}
