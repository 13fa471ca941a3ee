/*
 * Request holding only the id string of the record to delete.
 */
package com.zallatix.bean;

public class RequestDeleteLifeBean {
    public String id;
}
