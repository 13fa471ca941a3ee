/*
 * Sends a createtime string together with double coordinates.
 */
package com.zallatix.bean;

public class RequestIncreaseLifeBean {

	public String createtime;
	public double longitude;//经度
	public double latitude;//纬度

}
