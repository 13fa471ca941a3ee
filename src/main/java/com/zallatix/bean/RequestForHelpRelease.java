/*
 * Extends BaseRequestBean, so it also carries double coordinates, besides its long deadline, float
 * reward and picture list, which starts empty.
 */
package com.zallatix.bean;

import java.util.ArrayList;

/**
 * 求帮助提交request
 */
public class RequestForHelpRelease extends BaseRequestBean {

    public String username;
    public String userphone;
    public String useraddress;
    public String sceneid;//":"110102",//
    public String remark;
    public long deadline;
    public float reward;//积分
    public ArrayList<String> picturelist = new ArrayList<>();
}
