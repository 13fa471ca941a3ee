/*
 * Pairs a view with a presenter for one staff member's detail screen. Requests fetch the staff
 * detail by id, fetch a description, and send a like. The view receives typed beans, or a message
 * on failure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ToAddDescriptionBean;
import com.zallatix.wmxt.model.ToAddStaffDetailBean;

public interface LinggongDetailContract {
    interface View extends BaseView{
        void getFailure(String msg);
        void upOddStaffDetaileSuccess(ToAddStaffDetailBean bean);
        void upOddDescriptionSuccess(ToAddDescriptionBean bean);
        /**
         * The like callback carries only an int loginFlag, although the matching toOddStafflike
         * request takes no such flag.
         */
        void upOddStafflikeSuccess(int loginFlag);
    }

    interface Presenter extends BasePreference{
        void toOddStaffDetail(Context context, String id);
        void toOddStafflike(Context context, int type, String businessId);
        void toOddDescription(Context context, String staffId, int type,int businessId);
    }
}
