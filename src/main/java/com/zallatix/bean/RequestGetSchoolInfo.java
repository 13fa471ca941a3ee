/*
 * Carries only a user id, which defaults to an empty string.
 */
package com.zallatix.bean;

public class RequestGetSchoolInfo {
	public String userid = "";
}
