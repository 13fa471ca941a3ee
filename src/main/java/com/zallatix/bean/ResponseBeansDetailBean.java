/*
 * Detail list response whose entries sit one level down, at data.data, inside a list that starts
 * empty.
 */
package com.zallatix.bean;

import java.util.ArrayList;
import java.util.List;

public class ResponseBeansDetailBean extends BaseResponseBean {

    /**
     * Every field, changevalue included, is a string that defaults to empty.
     */
    public class BeansDeatilInfo {
        public String taskid = "";
        public String taskno = "";
        public String changevalue = "";
        public String tradeno = "";
        public String occurtime = "";
        public String operationtype = "";
        public String description = "";
        public String isdeleted = "";
    }

    public class BeansData {
        public List<BeansDeatilInfo> data = new ArrayList<>();
    }

    public BeansData data = new BeansData();

}
