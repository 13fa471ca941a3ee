/*
 * Pairs a View that takes a BillPageQueryBean or a failure message with a Presenter whose single
 * query takes a Context and int start and end times.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.BillPageQueryBean;

public interface ScangRecordContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void uppageQuerySuccess(BillPageQueryBean bean);

    }

    interface Presenter extends BasePreference{
         /**
          * startTime and endTime are ints, not date objects or Strings.
          */
         void topageQuery(Context context, int startTime, int endTime);

    }
}
