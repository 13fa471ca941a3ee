/*
 * Declares a verification-code request, plus a find call that submits phone, code and new
 * password. Unlike the shared getFailure used elsewhere, each request has its own failure callback
 * on the View.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;

public interface ForgetPsdContract {

    interface Presenter extends BasePreference{

        void getVerycode(Context context,String phonenumber, final int type);
        void find(Context context, String phonenumber,  String validatecode, String nPassword);



    }

    interface View extends BaseView{

        void getVerycodeSuccess();
        void getVerycodeFailure(String message);

        void findSuccess();
        void findFailure(String message);

    }
}
