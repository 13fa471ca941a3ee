package com.zallatix.bean;

import java.util.ArrayList;

/**
 * {"data":[
 {"id":4,"configname":"countrymaxsize","category":"local","value":"20","defaultvalue":null,"note":"乡村最在范围（公里）",
 "updator":"...","updatetime":"Oct 26, 2015 5:47:26 PM"},
 {},
 {}
 * ],
 * "errcode":0}
 */
public class ResponseConfigBean extends BaseResponseBean{
    /**
     * Each entry is a config record. Its value is a string such as "20".
     */
    public class ConfigInfo extends ResponseConfigBean{
        public String configname = "";
        public String category = "";
        public String value = "";
        public String defaultvalue = "";
        public String note = "";
        public String updator = "";
        public String updatetime = "";
    }
    /**
     * Starts as an empty list, so callers can iterate without a null check.
     */
    public ArrayList<ConfigInfo> data = new ArrayList<>();

}
