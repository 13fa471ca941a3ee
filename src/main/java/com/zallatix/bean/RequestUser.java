/*
 * User update fields; type defaults to 0 and the other fields start null.
 */
package com.zallatix.bean;

public class RequestUser {
	public String id;
	public int type = 0;//0mobile

	public String nickname;
	public String profileicon;
}
