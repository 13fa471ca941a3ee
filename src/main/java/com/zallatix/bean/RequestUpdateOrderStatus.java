/*
 * Carries one crumb string, empty rather than null by default.
 */
package com.zallatix.bean;

public class RequestUpdateOrderStatus {
    public String crumb ="";
}
