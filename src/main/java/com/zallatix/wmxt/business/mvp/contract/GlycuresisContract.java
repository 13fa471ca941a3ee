/*
 * Declares one request that takes only a token and returns follow-up visit records. The View gets
 * an UpDiabetesFollowUpVisitBean or a failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.UpDiabetesFollowUpVisitBean;

public interface GlycuresisContract {
    interface Presenter extends BasePreference{

        //糖尿病随访记录
        void todiabetesFollowUpVisit(Context mContext,String token);
    }

    interface View extends BaseView{

        //糖尿病随访记录
        void updiabetesFollowUpVisitSuccess(UpDiabetesFollowUpVisitBean bean);

        void getFailure(String message);

    }
}
