/*
 * Holds a response whose payload wraps a campusList of school entries. Each entry has location,
 * type text, a population count and four double shape fields.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseGetSchoolsBean extends BaseResponseBean {
	public SchoolsInfo data = new SchoolsInfo();

	public class SchoolsInfo {
		public ArrayList<GetSchoolsInfo> campusList = new ArrayList<GetSchoolsInfo>();
	}

	public class GetSchoolsInfo {
		public String id = "";
		public String province = "";
		public String city = "";
		public String region = "";
		public String name = "";
		public String stype = "";
		public String edutype = "";
		public String description = "";
		public String mapid = "";
		public int population = 0;
		public double shapgeregions = 0.0;// 坐标
		/**
		 * The int literal 0 widens to 0.0, the same value as its siblings.
		 */
		public double shaperegione = 0;
		public double shapereginn = 0.0;
		public double shaperegionw = 0;
	}
}
