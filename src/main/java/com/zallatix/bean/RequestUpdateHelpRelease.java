/*
 * Update request holding its own user id, float coordinates, long deadline and float reward, plus
 * a picture list that starts empty.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class RequestUpdateHelpRelease {
    public String userid;//  用户ID
    public String sceneid;//      服务类型ID
    public float latitude;
    public float longitude;
    public String remark;//摘要
    public float reward;//打赏积分
    public long deadline;//有效时间
    public String useraddress;//地址
    public ArrayList<String> picturelist = new ArrayList<>();
}
