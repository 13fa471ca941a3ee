/*
 * Declares a single request, toOrg, answered by an UpOrgBean on success or a message on failure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.jkda.UpOrgBean;

public interface MedicalContract {
    interface View extends BaseView{
        void upOrgSuccess(UpOrgBean bean);
        void getFailure(String msg);
    }

    interface Presenter extends BasePreference{
        void toOrg(Context context);
    }
}
