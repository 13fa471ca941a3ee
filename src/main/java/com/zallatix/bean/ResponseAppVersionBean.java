/*
 * Adds a data object with version, url and info strings, each empty by default.
 */
package com.zallatix.bean;

/**
 * 应用版本信息
 */
public class ResponseAppVersionBean extends BaseResponseBean{
    public class AppVersion{
        public String appversion = "";
        public String appurl = "";
        public String versioninfo = "";
    }
    public AppVersion data = new AppVersion();
}
