/*
 * Pairs a View of one message failure, one no-argument failure and one no-argument success with a
 * Presenter that sends a RefundBean with a Context.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.RefundBean;

public interface RefundContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void getOrderRefundFailure();
        void upOrderRefundSuccess();
    }

    interface Presenter extends BasePreference{
        void toOrderRefund(Context context, RefundBean refundBean);
    }
}
