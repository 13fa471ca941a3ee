/*
 * Holds a response listing scenes with their business names, descriptions and icons. type starts
 * at 0 and addType at 1, while scenetype and extrainfo start empty.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseScenseListBean extends BaseResponseBean {

	public ArrayList<ScenseInfo> data = new ArrayList<ScenseInfo>();

	public static class ScenseInfo {
		public String businessid = "";
		public String businessname = "";
		public String businessdescription = "";
		public String businessicon = "";
		public String sceneid = "";
		public String scenename = "";
		public String scenedescription = "";
		public String sceneicon = "";
		public int type=0;
		public int addType=1;

		public String scenetype = "";
		public String extrainfo = "";
	}
}
