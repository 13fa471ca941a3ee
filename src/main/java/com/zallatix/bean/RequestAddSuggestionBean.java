/*
 * Suggestion request fields; type is an int that starts at 0.
 */
package com.zallatix.bean;

/**
 * 添加投诉
 */
public class RequestAddSuggestionBean {

	public String userid;
	public String areaid;
	public String content;
	public int type = 0;
}
