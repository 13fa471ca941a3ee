/*
 * Update for the release with this id; picids stays one comma-separated string, and type is a
 * string.
 */
package com.zallatix.bean;

public class RequestUpdateLifeRelease {
    public String id;
    public String title;
    public String description;
    public String address;//  模糊化地址
    public String demanderphone;//发布人手机号
    public String picids;//     图片Id,逗号分隔
    public String type;// 	1 求帮助, 2 可贡献
    public float longitude;
    public float latitude;
}
