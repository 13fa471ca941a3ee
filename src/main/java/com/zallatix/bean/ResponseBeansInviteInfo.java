/*
 * Does not extend BaseResponseBean, so it has no errcode; data holds two int counts that start at
 * 0.
 */
package com.zallatix.bean;

public class ResponseBeansInviteInfo {

    /***
     *  {"errcode":0,"errtext":"请求成功","data":{"registerCount":200,"verifyCount":300}}
     */
    public static class InviteInfo {
        public int registerCount = 0; // 注册成功的
        public int verifyCount = 0; // 已经审核的
    }

    public InviteInfo data = new InviteInfo();


}
