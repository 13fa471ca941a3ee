/*
 * Holds a message list response whose payload wraps the message entries, read as data.data.
 */
package com.zallatix.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 消息列表内容- 返回实体
 */
public class ResponseMsgDetailBean extends BaseResponseBean {
    public MsgData data=new MsgData();

    public class MsgData {
        public List<MsgDeatilInfo> data=new ArrayList<MsgDeatilInfo>();
    }

    public class MsgDeatilInfo {
        public String id="";
        public String category="";
        public String title="";
        public String content="";// "消息内容",
        /**
         * isread has no initializer, so it starts at 0.
         */
        public int isread;// 是否阅读",
        public String senttime="";// "发送时间",
        public String posttime="";// 前端展示时间",
        public String deadline="";// "投递截止时间",
        public String icon="";// "图标",
        public String mediaurls="";// "媒体url"(逗号分隔),
    }
}
