package com.zallatix.bean;

/**
 * 添加评价
 */
public class RequestAddAppraiseInfo {

	/**
	 * isAppraise defaults to false, so a rating is negative unless set true.
	 */
	public String userid;
    /**
     * 是否好评 false差评
     */
	public boolean isAppraise = false;
	/**
	 * 生活id
	 */
	public String lifeid;
}
