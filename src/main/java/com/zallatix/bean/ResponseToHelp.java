/*
 * Holds a response listing help entries. Each entry repeats paging and sorting fields such as
 * currentPage, offset and startLimit alongside its task data.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseToHelp extends BaseResponseBean {
	public ArrayList<ToHelpInfo> data = new ArrayList<ToHelpInfo>();

	public static class ToHelpInfo {

		public String id = "";
		public int currentPage;
		public int pageSize;
		public int offset;
		public String orderField;
		public String order;
		public double longitude;
		public double latitude;
		public int priority;
		public int startLimit;
		public int endLimit;
		/**
		 * totalPage is a float, unlike the int page counters above it.
		 */
		public float totalPage;
		public String sceneid = "";
		public String scenename = "";
		public String sceneicon = "";
		public String demander = "";
		public String taskdescription ="";
		public String taskaddress ="";
		public String nickname = "";
		public String reward = "";
		public String deadline = "";
		public String createtime = "";
		public String lastupdate = "";
		public String professionids = "";
		public String abilityids = "";
		public String userid = "";
		public double distance;
		public String ability = "";
		public String qabilityids = "";
		public String userimage = "";
		public boolean isSelected = false;
		/**
		 * tasktype is a string defaulting to 0, and isSelected starts false.
		 */
		public String tasktype = "0";

		public double distsqr;
	}
}
