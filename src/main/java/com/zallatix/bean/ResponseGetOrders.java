/*
 * Holds a response listing orders with price, creation time, and the demander's contact details,
 * distance and coordinates.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseGetOrders extends BaseResponseBean {
	public ArrayList<OrderInfo> data = new ArrayList<OrderInfo>();

	public static class OrderInfo {
		public String orderid = "";
		public float totalprice = 0;
		public String createtime = "";
		/**
		 * tasktype has no initializer, so it starts null while the other strings start empty.
		 */
		public String tasktype;

        public String address = "";
        public String demander = "";
        public String demanderphone = "";
        public String demanderimage = "";
        public double demanderdistance = 0.0;
        public String demanderablemanno = "";
        public boolean isSelected = false;
        public double latitude = 0.0;
        public double longitude = 0.0;
	}
}
