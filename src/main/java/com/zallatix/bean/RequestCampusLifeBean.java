/*
 * Paged query by school id, with page number and page size.
 */
package com.zallatix.bean;

public class RequestCampusLifeBean {
    public int currentPage;
    public int pageSize;
    public String schoolid;
}
