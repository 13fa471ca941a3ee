/*
 * Pairs a View with callbacks for a pay pre-check result, an int-coded case and a String failure
 * with a Presenter exposing one pre-check request.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.AccountSafetypayPreCheckBean;

public interface AccountSafetyContract {

    interface View extends BaseView {
        void getFailure(String msg);
        void uppayPreCheckSuccess(AccountSafetypayPreCheckBean accountSafetypayPreCheckBean);
        /**
         * Receives only an int type code, with no model object.
         */
        void upPayNooff(int type);
    }

    interface Presenter extends BasePreference {
        void toAccountSafetypayPreCheck(Context context);
    }
}
