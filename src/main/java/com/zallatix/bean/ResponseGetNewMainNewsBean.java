/*
 * Holds a page of news channels, each carrying a list of ResponseGetMainNewsBean.GetNewsInfo
 * items. body, channels and news all start null.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseGetNewMainNewsBean extends BaseResponseBean {

	public Body body;

	public class Body {
		public int totalPage;
		public int currentPage;
		public ArrayList<ChannelsInfo> channels;

		public class ChannelsInfo {
			public String id = "";
			public String code = "";
			public String name = "";
			public String url = "";
			public ArrayList<ResponseGetMainNewsBean.GetNewsInfo> news;
		}
	}

	public String code;
	public String message;

}
