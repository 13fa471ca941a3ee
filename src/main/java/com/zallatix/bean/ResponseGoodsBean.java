/*
 * Holds a response whose payload, data, starts null and wraps a list of goods read as data.data.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseGoodsBean extends BaseResponseBean {
	public LifeList data;

	public class LifeList {
		public ArrayList<GoodsInfo> data = new ArrayList<GoodsInfo>();
	}

	public class GoodsInfo {


    public String id = "";
    public String name = "";
    public String description = "";
    public String categoryid = "";
    public String price = "";
    public String picids = "";
    /**
     * count starts at 0, while price and isdeleted are strings, not numbers.
     */
    public int count = 0;

    public String createtime = "";
    public String creator = "";
    public String isdeleted = "";
    public ArrayList<String> picturelist = new ArrayList<String>();
    public String categoryname = "";
	}

}
