/*
 * Paged keyword search; channelList defaults to an empty string.
 */
package com.zallatix.bean;

public class RequestSearch {
    public String words;
    public String channelList="";
    public int pageNum;
    public int pageSize;
}
