/*
 * Pairs a View that receives a ToCheckUserBean or a failure message with a Presenter whose one
 * user-check request takes a Context and six Strings.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ToCheckUserBean;

public interface AuthenticationContract {

    interface View extends BaseView {
        void getFailure(String msg);
        void upcheckUserSuccess(ToCheckUserBean accountSafetypayPreCheckBean);
    }

    interface Presenter extends BasePreference {
        /**
         * Here credentialTypeId is a String; BindPhoneContract passes it as an int.
         */
        void tocheckUser(Context context, String carlsno,String accounts,String trueName,String credentialTypeId,String credential,String gonghaopassword);
    }
}
