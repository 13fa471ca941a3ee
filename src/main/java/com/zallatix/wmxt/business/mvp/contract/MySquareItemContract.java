/*
 * Declares one lookup of case info by id, caseType and caseStatus. All three are Strings, and the
 * result is a MyXtCaseInfoBean or a failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.MyXtCaseInfoBean;

public interface MySquareItemContract {
    interface View extends BaseView{
        void upMyXtCaseInfoSuccess(MyXtCaseInfoBean bean);
        void getFailure(String msg);
    }

    interface Presenter extends BasePreference{
        void toMyXtCaseInfo(Context context,String id,String caseType,String caseStatus);
    }
}
