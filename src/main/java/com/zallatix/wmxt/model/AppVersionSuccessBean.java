/*
 * Holds version text, update notes and a URL as plain strings.
 */
package com.zallatix.wmxt.model;

//checkVerUpdate获取版本信息
public class AppVersionSuccessBean {
    /*当前版本号*/
    private String appVersion;
    /*版本更新信息*/
    private String versionInfo;
    /**
     * appUrl gets no format check here and holds whatever was set.
     */
    private String appUrl;

    /**
     * Returned as text, and nothing here parses or compares versions.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
