/*
 * Pairs a Presenter, which starts each request from a Context, with a View that gets the outcome:
 * the near Zhandian list arrives as an ArrayList or as a failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.NearZhandianListBean;

import java.util.ArrayList;

public interface BusLineContract {

    interface Presenter extends BasePreference {

        void getNearZhandianList(Context context);

        /**
         * Only a success callback exists for this call, and it takes no data.
         */
        void toOrUpdateUsrFavorite(Context context);
    }

    interface View extends BaseView {

        void getNearZhandianListSuccess(ArrayList<NearZhandianListBean> mNearZhandianListBeans);

        void getNearZhandianListFailure(String message);

        void upOrUpdateUsrFavoriteSuccess();
    }
}
