/*
 * Pairs a View that gets a failure message or one of three success callbacks, each given a
 * DemandsBean and a page value, with a Presenter that asks for demands by page, type and status.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.DemandsBean;

public interface TaskDetailListContract {

    interface View extends BaseView {
        void getFailure(String msg);

        void upDemand0Success(DemandsBean bean, int upatepage);

        void upDemand1Success(DemandsBean bean, int upatepage);

        void upDemand2Success(DemandsBean bean, int upatepage);
    }

    interface Presenter extends BasePreference {
        void toDemands(Context act, int page, int iType, int iStatus);

    }
}
