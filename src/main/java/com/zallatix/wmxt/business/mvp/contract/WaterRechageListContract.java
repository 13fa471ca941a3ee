/*
 * One query for usage records by number and date range, with page size and page index passed as
 * strings. The View gets the result bean or a failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.QueryUserSFUsageInfoByZlsnoBean;

public interface WaterRechageListContract {


    interface View extends BaseView {
        void getFailure(String msg);

        void upqueryUserSFUsageInfoByZlsnoSuccess(QueryUserSFUsageInfoByZlsnoBean bean);
    }

    interface Presenter extends BasePreference {
        void toqueryUserSFUsageInfoByZlsno(Context activity, String strZlsNo, String strStartDate,
                                           String strEndDate, String strPageSize, String strPageIndex);


    }
}
