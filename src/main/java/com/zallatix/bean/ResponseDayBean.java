/*
 * Holds a response whose payload is a single date string, empty by default.
 */
package com.zallatix.bean;

public class ResponseDayBean extends BaseResponseBean {
    public DayBeanInfo data = new DayBeanInfo();

    public class DayBeanInfo {
        public String date = "";
    }
}
