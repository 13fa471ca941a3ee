/*
 * Declares a View and a Presenter for binding a phone account. The Presenter generates an SMS code
 * and then submits the binding with that verifyCode. The View gets a ToBindingAccountBean for the
 * binding and a payload-free callback for the SMS code.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ToBindingAccountBean;

public interface BindPhoneContract {

    interface View extends BaseView {
        void getFailure(String msg);
        void upBindingAccountSuccess(ToBindingAccountBean accountSafetypayPreCheckBean);
        void upGenerateSmsCodeSuccess();

    }

    interface Presenter extends BasePreference {
        /**
         * credentialTypeId is an int here, unlike the String used in
         * AuthenticationContract.tocheckUser.
         */
        void toBindingAccount(Context context,String carlsno,String accounts,String userId,String verifyCode,String trueName,
                              int credentialTypeId,String credential
        );
        /**
         * verifyCodeType is an int code.
         */
        void toGenerateSmsCode(Context context, String accounts,int verifyCodeType);

    }
}
