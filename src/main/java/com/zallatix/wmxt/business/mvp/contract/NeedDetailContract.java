/*
 * Pairs a task detail view with its presenter for accepting a task, loading it by id, and toggling
 * a favorite.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.TaskDetailBean;

public interface NeedDetailContract {
    interface View extends BaseView{
        /**
         * Accepting a task and loading it both deliver a TaskDetailBean, so the view can refresh
         * from either one.
         */
        void toTacceptSuccess(TaskDetailBean bean);
        void upTaskDetailSuccess(TaskDetailBean bean);
        void updateFavoriteSuccess(int type);
        void getFailure(String msg);

    }

    interface Presenter extends BasePreference{
        void toTaccept(Context context, String id);
        void toTaskDetail(Context context, String id);
        void todateFavorite(Context context,int favoriteId,String favoriteType);
    }
}
