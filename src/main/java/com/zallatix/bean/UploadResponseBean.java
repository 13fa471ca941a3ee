/*
 * Upload result with message, code and an id holder; data is not initialized, so it stays null
 * until set.
 */
package com.zallatix.bean;

public class UploadResponseBean {
	public String message = "";
	public String code = "";
	public Content data;
	
	public class Content
	{
		public String id = "";
	}
}
