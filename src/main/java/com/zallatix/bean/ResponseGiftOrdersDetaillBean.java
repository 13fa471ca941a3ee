/*
 * Holds one gift order with its own errcode and errtext instead of inheriting from
 * BaseResponseBean; data starts null.
 */
package com.zallatix.bean;

import java.util.ArrayList;
import java.util.List;

public class ResponseGiftOrdersDetaillBean {

	public OrderItem data;
	public String errcode = "";
	public String errtext = "";

	public class OrderItem {
		public String id="";
		public String orderno="";
		public String pointid="";
		public String pointName="";
		public String giftid="";
		public String giftName="";
		public String quantity="";
		public String beans="";
		public String userid="";
		public String nickname="";
		public String regphone="";
		/**
		 * status is a float, while quantity and beans are strings.
		 */
		public float status;
		public String createTime="";
		public String receivedTime="";
		public String effectiveTime="";
		/**
		 * salt has no initializer, so it starts null.
		 */
		public String salt;
		public List<String> picurls=new ArrayList<String>();

	}
}
