/*
 * Pairs a water-account binding view with its presenter. It looks up a rate by zlsno and userId,
 * lists binding info, and updates a binding with a flag.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.EntBindingInfoBean;
import com.zallatix.wmxt.model.UserWaterRateByZlsnoBean;

public interface NewWaterBindUserContract {
    interface View extends BaseView{
        /**
         * The zlsno is handed back with the bean, so the view knows which account number the rate
         * belongs to.
         */
        void upUserWaterRateByZlsnoSuccess(UserWaterRateByZlsnoBean bean,String zlsno);
        void upEntBindingInfoSuccess(EntBindingInfoBean bean);
        void updateBindingSuccess();
        /**
         * There are two failure paths: getErrcodeFailure sits beside the general getFailure, both
         * taking a message, so the view can treat the two differently.
         */
        void getErrcodeFailure(String msg);
        void getFailure(String msg);
    }

    interface Presenter extends BasePreference{
        void toUserWaterRateByZlsno(Context context, String zlsno, String userId);
        void toEntBindingInfo(Context context, String gdBindingProperty, int page, int type);
        void toupdateBinding(Context context, String userId, String zlsno, String flag);
    }
}
