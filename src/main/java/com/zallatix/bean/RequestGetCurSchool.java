/*
 * Sends a user id with double coordinates; the id field here is spelled userId.
 */
package com.zallatix.bean;

public class RequestGetCurSchool {
    public String userId;
    public double longitude;//经度
    public double latitude;//纬度
}
