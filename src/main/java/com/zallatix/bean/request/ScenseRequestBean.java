/*
 * Request naming a user, a scene and a screen order, all strings that start null.
 */
package com.zallatix.bean.request;

public class ScenseRequestBean {
	
	public String userid;
	public String sceneid;
	public String screenorder;
}
