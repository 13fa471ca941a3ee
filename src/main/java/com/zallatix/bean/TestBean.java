/*
 * Plain record with id, title, content and a coordinate pair; the strings start null and the
 * coordinates 0.
 */
package com.zallatix.bean;

public class TestBean {
	public String id;
	public String title;
	public String content;
	public double longtitude;
	public double latitude;
}
