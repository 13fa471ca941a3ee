/*
 * The Presenter asks for a page of file records filtered by careNo, custName and custTel. The View
 * gets the EntFileByPageBean or a failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.EntFileByPageBean;

public interface WaterReportContract {

    interface View extends BaseView {
        void getFailure(String msg);

        void upEntFileByPageSuccess(EntFileByPageBean bean);
    }

    interface Presenter extends BasePreference {

        void toEntFileByPage(Context activity, String careNo, String custName, String custTel);

    }
}
