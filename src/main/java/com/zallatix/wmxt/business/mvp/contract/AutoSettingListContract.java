/*
 * Declares a View and a Presenter for an auto-pay list and a status lookup.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.StatusBean;

public interface AutoSettingListContract {

    interface View extends BaseView {
        void getFailure(String msg);
        /**
         * Takes no payload, so any list data is not passed through this interface.
         */
        void upautoPayPagerSuccess();
        void upstatusSuccess(StatusBean accountSafetypayPreCheckBean);

    }

    interface Presenter extends BasePreference {
        /**
         * pageNum and pageSize are ints, while the two ids are Strings.
         */
        void toautoPayPager(Context context, String nursingId,String accountId,int pageNum,int pageSize);
        void tostatus(Context context, String gonghaopassword);

    }
}
