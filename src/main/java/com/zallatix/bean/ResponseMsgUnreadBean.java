/*
 * Holds a response whose payload is a single int count, 0 until set.
 */
package com.zallatix.bean;

/**
 * @Describe 消息列表-未读消息 返回实体
 */
public class ResponseMsgUnreadBean extends BaseResponseBean {
    public MsgData data=new MsgData();

    public class MsgData {
        public int count;// 4 未读消息数
    }
}
