/*
 * Paged query by region string, with page number and page size.
 */
package com.zallatix.bean;

public class RequestGetSchool {
    public String region;
    public int currentPage;
    public int pageSize;
}
