/*
 * Declares a verification-code request by phone number and type, and a registration that sends
 * certName, certNo, reserve phone, registrationId and password. Both successes carry no data.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;

public interface GjjRegisContract {
    interface Presenter extends BasePreference{


        //获取验证码
        void getVerycode(Context mContext,String phoneNum, int type);

        //注册登录
        void toRegis(Context context,String certName, String certNo, String reservePhone, String registrationId, String password);
    }

    interface View extends BaseView{


        void upVerycodeSuccess();

        void upRegisSuccess();

        void getFailure(String message);

    }
}
