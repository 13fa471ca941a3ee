/*
 * Request carrying a single device registration ID string, null until set.
 */
package com.zallatix.bean.request;

public class RegisterDeviceRequestBean {
    public String registrationID;
}
