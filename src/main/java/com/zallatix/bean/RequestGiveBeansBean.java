package com.zallatix.bean;

public class RequestGiveBeansBean {
	public String receiver;//赠与用户名
	/**
	 * The bean count is sent as a string, not a number.
	 */
	public String bean;//赠与芸豆数
	public String passwd;//密码
	public String userid;//赠与用户ID
	public int type=0;//0是mobile/
}
