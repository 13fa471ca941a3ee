/*
 * Holds a response listing scene entries. screenorder is an int defaulting to -1, while scenetype
 * and extrainfo start null.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseScenseBean extends BaseResponseBean {
	public ArrayList<ScenseInfo> data = new ArrayList<ScenseInfo>();

	public static class ScenseInfo {
		public String id = "";
		public String sceneid = "";
		public String scenename = "";
		public String scenedescription ="";
		public String sceneicon = "";
		public int screenorder = -1;
		public int type;

		public String scenetype;
		public String extrainfo;

	}
}
