/*
 * Pairs a View of verification-code, registration, ysxy and inviter callbacks with a Presenter of
 * four requests, each taking a Context first. The failure callbacks take an error String and
 * registration success takes a UserLoginModel.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.GetInviterBean;
import com.zallatix.wmxt.model.UserLoginModel;

public interface RegisterContract {

    interface View extends BaseView{
        void getVerycodeSuccess();
        void getVerycodeFailure(String error);
        void registerSuccess(UserLoginModel model);
        void registerFailure(String error);
        void ysxyResult(String v);
        void upGetInviterSuccess(GetInviterBean bean);
    }

    interface Presenter extends BasePreference{
        /**
         * The verification code type is an int, and the phone number is a String.
         */
        void getVerycode(Context context,String telephoneNumber,int verCodeType);
        /**
         * All five registration fields after the Context are Strings.
         */
        void register(Context context,String telephoneNumber,String passWord,String verifyCode,String channelId,String prefProTeam);
        void getYsxyInfo(Context context, String type);

        void toGetInviter(Context context);
    }
}
