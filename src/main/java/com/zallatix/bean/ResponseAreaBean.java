/*
 * Area list response whose entries carry an id and a parent id, which together link each area to
 * its parent.
 */
package com.zallatix.bean;

import java.util.ArrayList;

/**
 * 		[
 * 		{"id":"1","parentid":"0","atype":"0","areaname":"北京","zipcode":"","pivotlongitude":"116.423","pivotlatitude":"39.9201"},
 * 		{},
		{}
 *		]
 */
public class ResponseAreaBean extends BaseResponseBean {

    /**
     * Extends the enclosing ResponseAreaBean, so each entry also has errcode, errtext and its own
     * data list; the coordinates stay strings.
     */
    public class AreaInfo extends ResponseAreaBean{
        public String id = "";
        public String parentid = "";
        public String atype = "";
        public String areaname = "";
        public String zipcode = "";
        public String pivotlongitude = "";
        public String pivotlatitude = "";
    }

    /**
     * Starts as an empty list.
     */
    public ArrayList<AreaInfo> data = new ArrayList<>();

}
