/*
 * Declares the contract between the main screen and its presenter. It covers auto-login, version
 * checks and download, banner and info lookups by category, and third-party login. Each request
 * takes a Context first. Results reach the view as typed beans: login results use UserLoginModel
 * and ThirdLoginBean, the same types LoginContract uses. Auto-login and find have their own
 * failure callbacks. Other errors share getFailure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.AppVersionSuccessBean;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.ThirdLoginBean;
import com.zallatix.wmxt.model.UserLoginModel;

import java.util.ArrayList;

public interface MainContract {
    interface View extends BaseView{
        void getFailure(String msg);
        void autoLoginSuccess(UserLoginModel model);
        void autoLoginFailure(String msg);
        void upAppVersionSuccess(AppVersionSuccessBean bean);
        /**
         * Banner items arrive as an ArrayList rather than a wrapper bean, the same shape
         * MoreDetailContract uses.
         */
        void upGetAdvBannerItemListSuccess(ArrayList<GetAdvBannerItemListBean> list);
        void upgetInfoSuccess(GetInfoBean bean);
        void thirdloginSuccess(ThirdLoginBean bean);
        /**
         * findSuccess and findFailure form a separate success and failure pair for a
         * UserLoginModel lookup. No Presenter method in this interface carries the find name.
         */
        void findSuccess(UserLoginModel bean);
        void findFailure(String msg);
    }

    interface Presenter extends BasePreference{
        void autoLogin(Context context, String mobile, String pwd);
        void toAppVersion(Context context, String platform, String version);
        void toGetAdvBannerItemList(Context context,String categoryId,String location);
        /**
         * downloadApp and toCheckVersion have no dedicated success callback in View. Only
         * upAppVersionSuccess and getFailure relate to versions by type or name.
         */
        void downloadApp(Context context,String url);
        void togetInfo(Context context,String categoryId);
        void thirdLogin(Context context, String unionId, int loginType);
        void toCheckVersion(Context context);
    }
}
