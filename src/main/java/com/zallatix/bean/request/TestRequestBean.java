/*
 * Request with a single page size field, held as a string rather than a number.
 */
package com.zallatix.bean.request;

public class TestRequestBean {
	public String pageSize;
}
