/*
 * Pairs a View that takes an OrderPagerBean or a failure message with a Presenter whose single
 * paging request takes a Context and four Strings.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.OrderPagerBean;

public interface RechargeRecordContract {

    interface View extends BaseView {
        void getFailure(String msg);

        void upOrderPagerSuccess(OrderPagerBean bean);


    }

    interface Presenter extends BasePreference {


        /**
         * The signature matches toOrderPager in RechargeContract.
         */
        void toOrderPager(Context context, String id, String page, String pageSize, String start_time);

    }
}
