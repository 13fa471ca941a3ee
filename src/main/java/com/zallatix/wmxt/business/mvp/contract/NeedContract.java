/*
 * Pairs a needs list view with its presenter for paged listing, toggling a favorite, and loading a
 * scene config by userType.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.CivicafListBean;
import com.zallatix.wmxt.model.PostSceneConfigBean;

public interface NeedContract {
    interface View extends BaseView{
        void uplistPage(CivicafListBean bean);
        /**
         * The favorite result is only an int type, not the updated item.
         */
        void updateFavoriteSuccess(int type);
        void getFailure(String msg);
        void uppostSceneConfigSuccess(PostSceneConfigBean bean);
    }

    interface Presenter extends BasePreference{
        /**
         * nearbyRead is a String, while pageNo and pageCount are ints, unlike the String paging in
         * MyAppointmentContract.
         */
        void tolistPage(Context context, String nearbyRead, int pageNo, int pageCount);
        void todateFavorite(Context context,int favoriteId,String favoriteType);
        void topostSceneConfig(Context context,String userType);
    }
}
