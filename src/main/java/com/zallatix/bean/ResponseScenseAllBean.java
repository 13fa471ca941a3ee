/*
 * Holds a response whose payload, data, starts null and wraps a list of scene entries.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseScenseAllBean extends BaseResponseBean {

    public PageInfo data;

    public class PageInfo {

        public ArrayList<ScenseInfo> data = new ArrayList<ScenseInfo>();
    }

    public class ScenseInfo {
        public String id = "";
        public String sceneid = "";
        public String scenename = "";
        public String sceneicon = "";
        /**
         * Kept as a string here, so comparing values as text would put 10 before 9.
         */
        public String screenorder = "";//列呈现顺序控制，数字型，小值排前，大值排后
        public int type;
    }
}
