/*
 * Declares loading a user's ability list and deleting one ability.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.UserAbilityListBean;

public interface MyAbilityContract {
    interface View extends BaseView{
        void upUserAbilityListSuccess(UserAbilityListBean bean);
        void getFailure(String msg);
        void upDeleteUserAbilitySuccess(int type,boolean isChecked);
    }

    interface Presenter extends BasePreference{
        void togetUserAbilityList(Context context);
        /**
         * The code and isChecked passed here match the type and isChecked the delete-success
         * callback takes, so the view can update the right toggle.
         */
        void toDeleteUserAbility(Context context,String userId,int code,boolean isChecked);
    }
}
