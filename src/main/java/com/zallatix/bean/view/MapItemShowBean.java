/*
 * Display model with picture URL, scene name, reward, content, a distance starting at 0, deadline
 * and address.
 */
package com.zallatix.bean.view;

public class MapItemShowBean {
    public String picUrl;
    public String scenename;
    public String reward = "";
    public String content = "";
    public double distance = 0;
    public String deadline = "";
    public String address;
}
