package com.zallatix.bean;

public class ResponseCheckSocialAccountBean extends BaseResponseBean {

    public class UserInfo {
        public String regphone = "";
        public String nickname = "";
        public String usertype = "";
        public String usagetype = "";
    }

    public class BeansData {
        /**
         * tokenid and userid are empty in every sample shown below.
         */
        public String tokenid = "";
        public String userid = "";
        /**
         * result is one of whole, unbind, semi, that or single, as in the samples below.
         */
        public String result = "";//whole绑定手机并且存在此用户   unbind获取手机号   single that  whole semi
        public String message = "";

        /**
         * This field has no initializer, so it stays null unless the response fills it, which the
         * samples do only for whole.
         */
        public UserInfo userInfo;// <-- result == whole
    }

    public BeansData data = new BeansData();

//{"errcode":0,"data":{"tokenid":"",             "userid":"",                "result":"unbind",          "message":""}}
//{"errcode":0,"data":{"tokenid":"",             "userid":"",                "result":"semi",            "message":"请确认手机号"}}
//{"errcode":0,"data":{"tokenid":"",             "userid":"",                "result":"that",             "message":"该手机已被绑定"}}
//{"errcode":0,"data":{"tokenid":"",             "userid":"",                "result":"single",           "message":"该手机已被绑定"}}

//{"errcode":0,"data":{"tokenid":"",             "userid":"",                "result":"whole",           "userinfo":{}, "message":"请登录"}}

}
