/*
 * Pairs a View that takes a GetUserInviteInfoBean, a ConfigBean or a failure message with a
 * Presenter of two requests, each taking a Context first.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ConfigBean;
import com.zallatix.wmxt.model.GetUserInviteInfoBean;

public interface ShareFriendsContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void upGetUserInviteInfoSuccess(GetUserInviteInfoBean bean);
        void upconfigSuccess(ConfigBean bean);
    }

    interface Presenter extends BasePreference{
         void toGetUserInviteInfo(Context context);

        /**
         * The config request takes a single String argument after the Context.
         */
        void toconfig(Context context, String s);
    }
}
