/*
 * Pairs the water service view with its presenter. Two requests are keyed by zlsno and userId: one
 * fetches the rate and one the SF info. Others fetch paged notices, info by an abbreviation, and
 * binding info by property and page. Each request has its own typed success callback, and all of
 * them share one message-only failure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.EntBindingInfoBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.NoticeByPage;
import com.zallatix.wmxt.model.QueryUserGetSfInfoByZlsnoBean;
import com.zallatix.wmxt.model.UserWaterRateByZlsnoBean;

public interface NewWaterContract {
    interface View extends BaseView{
        void upUserWaterRateByZlsnoSuccess(UserWaterRateByZlsnoBean bean);
        void upqueryUserGetSfInfoByZlsnoSuccess(QueryUserGetSfInfoByZlsnoBean bean);
        void upNoticeByPageSuccess(NoticeByPage bean);
        void upgetInfoSuccess(GetInfoBean bean);
        void upEntBindingInfoSuccess(EntBindingInfoBean bean);
        void getFailure(String msg);
    }

    interface Presenter extends BasePreference{
        void toUserWaterRateByZlsno(Context context, String zlsno, String userId);
        void toqueryUserGetSfInfoByZlsno(Context context, String zlsno, String userId);
        /**
         * All three notice arguments, including page and size, are Strings, unlike
         * toEntBindingInfo below, which takes int page and type.
         */
        void toNoticeByPage(Context context, String gg, String page, String size);
        void togetInfo(Context context, String zlGsWaterAbbreviation);
        /**
         * Same signature as toEntBindingInfo in NewWaterBindUserContract, so both screens describe
         * the binding lookup the same way.
         */
        void toEntBindingInfo(Context context, String gdBindingProperty, int page, int type);
    }
}
