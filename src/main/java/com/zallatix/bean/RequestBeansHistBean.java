/*
 * Paged history query with a default window running from the fixed starttime to the time this
 * object was created.
 */
package com.zallatix.bean;

import com.zallatix.util.DateTimeUtil;

import java.util.Date;

public class RequestBeansHistBean extends BaseRequestBean2 {
	public String starttime = "1970-01-01 00:00:00";
	public String endtime = DateTimeUtil.getFormatDateTime(new Date());
	public int addtype;//0 addtype 1 message
	public int currentPage;
	public int pageSize;
}
