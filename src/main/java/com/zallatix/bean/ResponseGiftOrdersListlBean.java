/*
 * Holds a page of gift orders with page and item counters. It does not extend BaseResponseBean,
 * and its OrderItem lacks the point name, nickname and phone of the detail bean.
 */
package com.zallatix.bean;

import java.util.ArrayList;
import java.util.List;

public class ResponseGiftOrdersListlBean {
	public int currentPage;
	public int totalPage;
	public int totalItems;
	public List<OrderItem> data = new ArrayList<OrderItem>();

	public class OrderItem {
		public String id="";
		public String orderno="";
		public String pointid="";
		public String giftid="";
		public String giftName="";
		public String quantity="";
		public String beans="";
		public String userid="";
		public float status;
		public String createTime="";
		public String receivedTime="";
		public String effectiveTime="";
		/**
		 * Starts null, unlike the other string fields.
		 */
		public String salt;
		public List<String> picurls=new ArrayList<String>();
	}
}
