/*
 * Pairs a View that receives an AutoPayInfoBean or a failure message with a Presenter that
 * requests that info by nursingId and accountId.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.AutoPayInfoBean;

public interface AutoSettingContract {

    interface View extends BaseView {
        void getFailure(String msg);
        void upAutoPayInfoSuccess(AutoPayInfoBean accountSafetypayPreCheckBean);
    }

    interface Presenter extends BasePreference {
        void toAutoPayInfo(Context context, String nursingId,String accountId);

    }
}
