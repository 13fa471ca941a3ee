/*
 * Pairs a view with a presenter for listing odd-job types and staff and for liking or following
 * staff. Each presenter request takes a Context first. The view receives typed beans for the type
 * and staff requests, and a plain message on failure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.OddTypeBean;
import com.zallatix.wmxt.model.UpOddStaffBean;

public interface LinggongContract {
    interface View extends BaseView{
        void getFailure(String msg);
        void upOddTypeSuccess(OddTypeBean bean);
        void upOddStaffSuccess(UpOddStaffBean bean);
        void upOddStafflikeSuccess(int type, int businessId);
    }

    interface Presenter extends BasePreference{
        void toOddType(Context context);
        void toOddStaff(Context context, int page, int type);
        /**
         * businessId is a String here but an int in toOddStafflist and in the view's
         * upOddStafflikeSuccess, so callers convert between the two forms.
         */
        void toOddStafflike(Context context, int type, String businessId, int loginFlag);
        void toOddStafflist(Context context,int type, int businessId,String focus);
    }
}
