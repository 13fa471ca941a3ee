/*
 * Message update request whose defaults are type 0, isread 1 and istrashed 0.
 */
package com.zallatix.bean;

public class RequestModifyMsgBean {
	public String userid;
	public String id;
	public int type = 0;//type 0标记已读1标记为删除
	public int isread=1;
	public int istrashed=0;
}
