/*
 * Declares a code request by phone and type, then a submit of the Integer userId, new pay
 * password, code and phone number. Both successes carry no data and share getFailure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;

public interface FindPaymentPasswordContract {
    interface Presenter extends BasePreference{


        //获取验证码
        void toVerycode(Context context,String phone, final int type);

        //修改密码提交
        void tosetPayInfo(Context context, Integer userId, String payPwd, String validatecode, String phonenumber);

    }

    interface View extends BaseView{

        //获取验证码
        void getVerycodeSuccess();

        //修改密码提交
        void upSetPayInfoSuccess();

        //错误处理
        void getFailure(String message);


    }
}
