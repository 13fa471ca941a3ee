/*
 * Holds a response listing help requests with title, icon, ids and times, all as strings that
 * start empty.
 */
package com.zallatix.bean;

import java.util.ArrayList;

/**
 * @Describe 周边求助- 列表 返回实体
 */
public class ResponseToHelpBean extends BaseResponseBean {
    public ArrayList<ToHelpListInfo> data = new ArrayList<ToHelpListInfo>();

    public class ToHelpListInfo {

        public String id = "";
        public String title = "";//求助标题
        public String busicon = "";//图标
        public String busiclongitudeon = "";

        public String latitude = "";
        public String busid = "";
        public String calltime = "";//预约时间
        public String deadline = "";//投递截止时间

    }
}
