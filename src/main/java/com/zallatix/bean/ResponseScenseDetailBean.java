/*
 * Holds a response whose payload wraps one scene record under data.scene. Both levels are created
 * up front, so neither starts null.
 */
package com.zallatix.bean;

public class ResponseScenseDetailBean extends BaseResponseBean {
	public ScenseData data = new ScenseData();

	public class ScenseData {
		public ScenseDeatilInfo scene = new ScenseDeatilInfo();
	}

	public class ScenseDeatilInfo {
		public String id = "";
		public String businessid = "";
		public String scenename = "";
		public String icon = "";
		public String description = "";
	}
}
