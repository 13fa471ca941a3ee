/*
 * Pairs a View whose callbacks take a TaskDetailBean, an int status or a failure message with a
 * Presenter of three requests, each taking a Context and a string id.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.TaskDetailBean;

public interface OrderDetailsContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void upOrderDetailsSuccess(TaskDetailBean bean);
        void updateFavoriteSuccess(int status);
        void toTacceptSuccess(TaskDetailBean bean);
    }

    interface Presenter extends BasePreference{
         /**
          * The parameter is named String, like its type, which Java accepts because type names and
          * variable names are looked up separately.
          */
         void toOrderDetails(Context context, String String);
         void todateFavorite(Context context, int status,String id);
        void toTaccept(Context context, String String);
    }
}
