/*
 * Pairs the "me" screen view with its presenter for verified-status config, user info and logout.
 * Each request takes a Context.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ConfigBean;
import com.zallatix.wmxt.model.UserInfoBean;

public interface MeContract {
    interface View extends BaseView{
        void updateVerifiedSuccess(ConfigBean bean);
        /**
         * Unlike getUserInfoFailure, this failure takes no message, so the view cannot show the
         * cause. upLogoutSuccess likewise carries no data.
         */
        void updateVerifiedFailure();
        void getUserInfoSuccess(UserInfoBean bean);
        void getUserInfoFailure(String msg);
        void upLogoutSuccess();
    }

    interface Presenter extends BasePreference{
        void getVerifiedInfo(Context context, String type);
        void getUserInfo(Context context);
        void toLogout(Context context);
    }
}
