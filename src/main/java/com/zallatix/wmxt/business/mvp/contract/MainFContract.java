/*
 * Declares the contract for the home fragment, which gathers news, recruitment and home info, the
 * service and gas-hall lookups, collect actions, user preference, detail and ID-certify requests.
 * Several callbacks take an int source, so one view can tell which request a failure, collect or
 * preference result belongs to. Requests that take a HomeGXInfo.ModelBean have success callbacks
 * that take the same type, which lets the view act on the item it started from.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ConfigBean;
import com.zallatix.wmxt.model.ExtServiceBean;
import com.zallatix.wmxt.model.GasBusinessHallUrlBean;
import com.zallatix.wmxt.model.HomeGXInfo;
import com.zallatix.wmxt.model.HomeNewsBean;
import com.zallatix.wmxt.model.RecruitListBean;
import com.zallatix.wmxt.model.UpGetUserDetailBean;
import com.zallatix.wmxt.model.UserPreferenceBean;
import com.zallatix.wmxt.model.gjj.GjjUserIdCertifyBean;

public interface MainFContract {
    interface View extends BaseView{
        void getNewsInfo(HomeNewsBean bean);
        void getZpInfoSuccess(RecruitListBean bean);
        void getHomeInfoSuccess(HomeGXInfo bean);
        void upGasBusinessHallUrlSuccess(GasBusinessHallUrlBean bean);
        void upextServiceSuccess(ExtServiceBean bean);
        /**
         * Shared failure path for this contract. The int source tells the view which request
         * failed, rather than using a separate method per call.
         */
        void getFailure(int source, String msg);
        void toCollectSuccess(int source);
        /**
         * The success callback gets only the newsID String that toNewsInfo was given, not a news
         * bean.
         */
        void upNewsInfoSuccess(String newsID);
        void getUserPreferenceSuccess(int source, UserPreferenceBean bean);
        void upWxMerchantAccountSuccess(ConfigBean bean);
        /**
         * The URL is delivered together with the model passed to toGYZC, so the view can open it
         * for that home item.
         */
        void upGYZCSuccess(String url, HomeGXInfo.ModelBean model);
        void upGetUserDetailSuccess(UpGetUserDetailBean bean);
        /**
         * The certify result is delivered together with the model passed to toUserIdCertify,
         * linking the result to the item that triggered it.
         */
        void upUserIdCertifySuccess(GjjUserIdCertifyBean bean, HomeGXInfo.ModelBean model);
    }

    interface Presenter extends BasePreference{
        void getHomeNewsInfo(Context context,String newsType,int queryType, int pageNo);
        void getMainInfoList(Context context);
        void getUserPreference(Context context);
        void toextService(Context context);
        void togetGasBusinessHallUrl(Context context);
        void toCollect(Context context,int id,String type);
        void toNewsInfo(Context context, String newsId);
        void toWxMerchantAccountSuccess(Context context, String type);
        void toGYZC(Context context, String type, HomeGXInfo.ModelBean model);
        void toGetUserDetail(Context context);
        void toUserIdCertify(Context context, HomeGXInfo.ModelBean model);
    }
}
