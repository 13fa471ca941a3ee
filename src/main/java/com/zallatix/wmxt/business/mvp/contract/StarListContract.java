/*
 * Pairs a View that takes a MyfavoriteBean, a page and status int pair, or a failure message with
 * a Presenter of two requests, each taking a Context first.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.MyfavoriteBean;

public interface StarListContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void upMyfavoriteSuccess(MyfavoriteBean bean);
        void updateFavoriteSuccess(int page,int status);
    }

    interface Presenter extends BasePreference{
         void toMyfavorite(Context context, int page, int pageSize);
         /**
          * The request takes an int position after the id, and the View's updateFavoriteSuccess
          * gets two ints back.
          */
         void todateFavorite(Context context, int status,String id,int position);
    }
}
