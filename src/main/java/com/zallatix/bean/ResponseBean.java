/*
 * Paging state: offset, start and end limits, order field and direction, current page and total
 * pages.
 */
package com.zallatix.bean;

/**
 * 总设备列表状态
 */
public class ResponseBean {

    public int offset;
    public String order;
    public String orderField;
    public int startLimit;
    public int endLimit;
    public int currentPage;
    public int totalPage;
}
