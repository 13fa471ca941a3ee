/*
 * Declares a two-step flow: request a verification code for a phone number with an int type, then
 * submit the phone number, the received code and a new password. Each step has a success callback
 * with no data.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;

public interface FindPasswordContract {
    interface Presenter extends BasePreference{
        //获取验证码
        void toVerycode(Context context, String phonenumber, int type);
        //找回密码
        void toforgetPassword(Context context, String phonenumber,  String validatecode, String nPassword);

    }
    interface View extends BaseView{
        //获取验证码
        void getVerycodeSuccess();
        //找回密码
        void upgetforgetSuccess();

        //错误处理
        void getFailure(String message);
    }
}
