/*
 * Pairs a View that takes a SquareXtCaseInfoBean or a failure message with a Presenter whose
 * single request takes a Context and three Strings.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.SquareXtCaseInfoBean;

public interface SquareItemContract {

    interface View extends BaseView {
        void getFailure(String msg);

        void upSquareXtCaseInfoSuccess(SquareXtCaseInfoBean squareXtCaseInfoBeans);

    }

    interface Presenter extends BasePreference {
        /**
         * page, pageSize and caseTypeId are all passed as Strings.
         */
        void toSquareXtCaseInfo(Context context, String page, String pageSize, String caseTypeId);

    }
}
