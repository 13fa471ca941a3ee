/*
 * Pairs an appointments view with its presenter for paged order lookup and cancellation.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.OrderInfoPagerBean;

public interface MyAppointmentContract {
    interface View extends BaseView{
        void upOrderInfoPagerSuccess(OrderInfoPagerBean bean);
        /**
         * A cancel succeeds with no payload; the view gets no updated order.
         */
        void upCancelAppointmentsSuccess();
        void getFailure(String msg);
    }

    interface Presenter extends BasePreference{
        /**
         * Every filter and paging argument, including pageNo and pageSize, is passed as a String,
         * so callers format numbers themselves.
         */
        void toOrderInfoPager(Context context,String status,String keywords,String pageNo,String pageSize);
        void toCancelAppointments(Context context,String orderId,String cancelReason,int type);
    }
}
