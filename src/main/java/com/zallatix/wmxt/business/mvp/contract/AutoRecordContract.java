/*
 * Declares a View that receives a ToAutoPayPagerBean or a failure message, and a Presenter whose
 * one request takes four Strings after the Context.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ToAutoPayPagerBean;

public interface AutoRecordContract {

    interface View extends BaseView {
        void getFailure(String msg);
        void upAutoPayPagerSuccess(ToAutoPayPagerBean accountSafetypayPreCheckBean);

    }

    interface Presenter extends BasePreference {
        /**
         * mouthCount is passed as a String, not a number.
         */
        void toAutoPayPager(Context context, String carlsno, String planId,String title,String mouthCount);
    }
}
