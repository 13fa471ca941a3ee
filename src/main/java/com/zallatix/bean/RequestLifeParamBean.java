package com.zallatix.bean;

/**
 * 添加生活 相关参数
 */
public class RequestLifeParamBean {
	/**
	 * Only the location is sent, as double-precision longitude and latitude.
	 */
	public double longitude;//经度
	public double latitude;//纬度
}
