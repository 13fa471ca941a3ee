/*
 * Pairs a login view with its presenter, covering mobile-and-password login, third-party login by
 * unionId or openId, and fetching a URL by typeId. Results reach the view as UserLoginModel,
 * ThirdLoginBean or plain values. Failures come back as messages or codes.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ThirdLoginBean;
import com.zallatix.wmxt.model.UserLoginModel;

public interface LoginContract {
    interface View extends BaseView{
        void LoginSuccess(UserLoginModel model);
        void LoginFailure(String msg);
        void LoginEnoughFailure();
        /**
         * Unlike LoginFailure, this failure carries an exist flag and a code as well as the
         * message, so the view can branch on them.
         */
        void ThreeLoginFailure(String msg,int exist,int code);
        void thirdloginSuccess(ThirdLoginBean bean);
        void ysxyResult(String url);
        /**
         * The signature echoes the openId and loginType passed to weithirdLogin, plus a code.
         */
        void weithirdloginSuccess(String openId,int loginType,int code);

    }

    interface Presenter extends BasePreference{
        void login(Context context, String mobile, String pwd);
        void thirdLogin(Context context, String unionId, int type);
        void getYsxyInfo(Context context,String typeId);
        void weithirdLogin(Context context, String openId, int loginType);

    }
}
