package com.zallatix.bean;

public class ResponseStatusBean extends BaseResponseBean {
	public StatusInfo data = new StatusInfo();

	public class StatusInfo {
		/**
		 * The status is a string, empty until set.
		 */
		public String status = "";
	}
}
