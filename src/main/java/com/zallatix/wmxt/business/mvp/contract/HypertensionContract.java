/*
 * Follows the same shape as GlycuresisContract with a different bean: one token-only request whose
 * result reaches the View as an UpHypertensionFollowUpVisitBean, or as a message through
 * getFailure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.jkda.UpHypertensionFollowUpVisitBean;

public interface HypertensionContract {
    interface Presenter extends BasePreference {

        //高血压随访记录
        void tohypertensionFollowUpVisit(Context mContext,String token);
    }

    interface View extends BaseView {

        //高血压随访记录
        void uphypertensionFollowUpVisitSuccess(UpHypertensionFollowUpVisitBean bean);

        //错误处理
        void getFailure(String message);
    }
}
