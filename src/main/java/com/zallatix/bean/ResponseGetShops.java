/*
 * Holds a response listing shops with location, license, contact, status and image fields.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseGetShops extends BaseResponseBean {
	public ArrayList<ShopInfo> data = new ArrayList<ShopInfo>();

	public static class ShopInfo {
		public String shopid = "";
		public String name = "";
		public String description = "";
		public String areaid = "";
		/**
		 * Coordinates are doubles with no initializer, so they start at 0.0.
		 */
		public double longitude;
		public double latitude;
		public String address = "";
		public String createtime = "";
		public String signdate = "";
		public String licenseno = "";
		public String licenseimg = "";
		public String picids = "";
		public String contact = "";
		public String status = "";
		public String shopimage = "";



		public double shopdistance;
		/**
		 * distsqr is a string with no initializer, so it starts null, unlike the empty-string
		 * fields above.
		 */
		public String distsqr;


		public boolean isSelected = false;

	}
}
