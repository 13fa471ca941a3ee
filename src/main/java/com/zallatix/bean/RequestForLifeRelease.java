/*
 * Release fields stored mostly as strings, with float coordinates; schoolid defaults to empty, and
 * picids holds several ids in one comma-separated string.
 */
package com.zallatix.bean;

/**
 * 生活提交request
 */
public class RequestForLifeRelease {


    public String title;
    public String description;
    public String address;
    public String schoolid = "";
    public float longitude;//":116.217521,//
    public float latitude;//":39.878203,//
    public String demanderphone;
    public String picids;//":"100,101",//
    public String deadline;//":"2016-01-01",//
    public String type;//":"1",//
}
