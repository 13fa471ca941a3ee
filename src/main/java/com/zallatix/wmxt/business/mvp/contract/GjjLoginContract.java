/*
 * Declares a login by username and password. Its result reaches the View as a GjjLoginBean, or as
 * a message through getFailure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.gjj.GjjLoginBean;

public interface GjjLoginContract {
    interface Presenter extends BasePreference{

        //获取登录码
        void toLogin(Context mContext,String username,String password);



    }

    interface View extends BaseView{


        void upLoginSuccess(GjjLoginBean bean);

        void getFailure(String message);

    }
}
