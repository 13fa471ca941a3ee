/*
 * Paged goods query by name, area and category, with float coordinates.
 */
package com.zallatix.bean;

public class RequestGoodsBean {
    public String name;
    public String areaid;
    public int currentPage;
    public int pageSize;
    public String categoryid;
    public float latitude;
    public float longitude;


}
