/*
 * Declares one request for a fixed list of more apps. Its result is a MoreFixedListBean, or a
 * failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.MoreFixedListBean;

public interface MoreAppContract {
    interface View extends BaseView{
        void upMoreFixedListSuccess(MoreFixedListBean bean);
        void getFailure(String msg);
    }

    interface Presenter extends BasePreference{
        void toMoreFixedList(Context context);
    }
}
