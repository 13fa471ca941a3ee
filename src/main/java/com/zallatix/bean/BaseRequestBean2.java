package com.zallatix.bean;

/**
 * Variant without location; action picks all (0), get (1) or return (2).
 */
public class BaseRequestBean2 {
	public String userid;
	public int type=0;//0是mobile/
	public int action;//0 all 1 get 2 return
}
