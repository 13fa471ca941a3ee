/*
 * Order request; giftid and pointid start empty, beans and quantity at 0.
 */
package com.zallatix.bean;

public class RequestCreateOrder {
    public int beans;
    public int quantity;
    public String userid;
    public String giftid = "";
    public String pointid = "";
}
