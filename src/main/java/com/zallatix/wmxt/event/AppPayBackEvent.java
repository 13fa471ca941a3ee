package com.zallatix.wmxt.event;

/**
*
*  处理返回余额缴费后的回调
*/
public class AppPayBackEvent {
}
