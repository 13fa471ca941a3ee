/*
 * Holds a response listing config entries, each a name with a string value; Value is a title and
 * content pair.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseShareConfigBean extends BaseResponseBean {
	public ArrayList<Data> data = new ArrayList<Data>();

	public static class Value {
		public String title = "";
		public String content = "";
	}

	public class Data {
		public String value;
		public String configname = "";
	}
}
