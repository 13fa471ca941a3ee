/*
 * Balance summary response whose data object is built up front, so its totals start as empty
 * strings rather than null.
 */
package com.zallatix.bean;

public class ResponseAllBeansBean extends BaseResponseBean {
    /**
     * {"data":{"userid":"10262","changedDate":"2015-11-16","beantotal":"450","beanincome":"250","beanexpend":"200","credittotal":"691","creditincome":"220","creditexpend":"9"},"errcode":0}
     */
    public ALLBeansDeatilInfo data = new ALLBeansDeatilInfo();

    /**
     * Non-static inner class; the totals are strings such as "450" and need parsing before any
     * arithmetic.
     */
    public class ALLBeansDeatilInfo {
        public String beantotal = "";
        public String beanincome = "";
        public String beanexpend = "";
        public String credittotal = "";
        public String creditincome = "";
        public String creditexpend = "";
    }
}
