/*
 * Holds a response whose payload wraps a list of service entries, read as data.data. Each entry
 * has name, address, description, an extra info string, an api count and a creation time.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseGetServersBean extends BaseResponseBean {
	public ServersInfo data = new ServersInfo();

	public class ServersInfo {
		public ArrayList<GetServersInfo> data = new ArrayList<GetServersInfo>();
	}

	public class GetServersInfo {

		public String id = "";
		public String servicename = "";
		public String address = "";
		public String description = "";
		public String extrainfo = "";
		public int apicount = 0;
		public String createtime = "";

	}
}
