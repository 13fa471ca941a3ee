/*
 * Config response whose data entries pair a config name with a raw string value.
 */
package com.zallatix.bean;

import java.util.ArrayList;

/**
 *   活动规则
 */
public class ResponseBeanConfigBean extends BaseResponseBean{

    public ArrayList<Data> data = new ArrayList<>();//数据

    /**
     * Static nested class with a title and a rule list; RuleInfo, unlike Value, is non-static.
     */
    public static class Value{
        public String title = "";//标题
        public ArrayList<RuleInfo> rules = new ArrayList<>();//详情内容
    }

    /**
     * 每条详细规则
     */
    public class RuleInfo {
        //活动规则内容
        public String content = "";
    }

    public class Data {
        public String configname = "";
        /**
         * No default, so it stays null until assigned.
         */
        public String value;
    }




}
