/*
 * Plain holder of display fields; on is an int that starts at 0.
 */
package com.zallatix.bean;

public class ResponseExtraInfoBean{



    public String title = "";
    public String notes = "";
    public int on = 0;
    public String actionname = "";

    public String icon = "";//图片url
}
