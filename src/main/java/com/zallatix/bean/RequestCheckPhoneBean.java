/*
 * Request that carries only a phone number string, null until assigned.
 */
package com.zallatix.bean;

public class RequestCheckPhoneBean  {
    public String phone;
}
