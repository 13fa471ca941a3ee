/*
 * Pairs a View that takes a CaseInfoByCaseSerialBean or a failure message with a Presenter whose
 * single request takes a Context and a caseSerialStr String.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.CaseInfoByCaseSerialBean;

public interface SquareDetailContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void upXtCaseInfoByCaseSerialSuccess(CaseInfoByCaseSerialBean bean);


    }

    interface Presenter extends BasePreference{
        void toXtCaseInfoByCaseSerial(Context context, String caseSerialStr);

    }
}
