/*
 * The Presenter sends a code and a new password in one update request, and the View gets either
 * success or a failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;

public interface UpdatePsdContract {

    interface View extends BaseView {
        void findFailure(String msg);

        void findSuccess();
    }

    interface Presenter extends BasePreference {

        void updatePsd(Context activity, String code, String password);
    }
}
