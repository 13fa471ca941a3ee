/*
 * Declares a View and a Presenter for user abilities: one request adds an ability and one fetches
 * profession and ability data.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ProfessionAndAbilityBean;

public interface AddAbilityContract {

    interface View extends BaseView {
        void getFailure(String msg);
        /**
         * Takes no payload, so the View gets no data back from the add call.
         */
        void upAddUserAbilitySuccess();
        void upgetProfessionAndAbilitySuccess(ProfessionAndAbilityBean accountSafetypayPreCheckBean);

    }

    interface Presenter extends BasePreference {
        /**
         * The nursingType argument is an int, while nursingId is a String.
         */
        void toAddUserAbility(Context context, String nursingId, int nursingType);

        void togetProfessionAndAbility(Context context, String gonghaopassword);
    }
}
