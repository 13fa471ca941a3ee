/*
 * Paged query for one user id, by page number and page size.
 */
package com.zallatix.bean;

public class RequestMsgHistBean {

    public String userid;
    public int currentPage;
    public int pageSize;
}
