/*
 * Pairs a View that receives an UpHealthRecordBean or a failure message with a Presenter that
 * requests a health record by nursingId.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.UpHealthRecordBean;

public interface BasicArchivesContract {

    interface View extends BaseView {
        void getFailure(String msg);

        void uphealthRecordSuccess(UpHealthRecordBean accountSafetypayPreCheckBean);
    }

    interface Presenter extends BasePreference {
        void tohealthRecord(Context context, String nursingId);
    }
}
