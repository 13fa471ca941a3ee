/*
 * Carries one public order id string, null until assigned.
 */
package com.zallatix.wmxt.model;

public class PayBean {

    public String plantOrderId;


}
