/*
 * Holds a response listing advertisement entries. GetAdvertisingsInfo is a static nested class, so
 * entries can be built without an enclosing response instance.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseGetAdvertisingsBean extends BaseResponseBean{

    public ArrayList<GetAdvertisingsInfo> data = new ArrayList<GetAdvertisingsInfo>();

    public static class GetAdvertisingsInfo{
        public String aditemid="";
        public String adname="";
        public int adorder;
        public String addesc="";
        public String adurl="";
        public String adimageurl="";

    }
}
