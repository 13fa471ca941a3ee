/*
 * Pairs a View that takes a DemandsTypeBean with an int position, or a failure message, with a
 * Presenter whose single request takes a Context and int page, pageSize and status.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.DemandsTypeBean;

public interface TaskDetailList2Contract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void upDemand2Success(DemandsTypeBean demandsTypeBean,int position);
    }

    interface Presenter extends BasePreference{
         /**
          * toDemands takes no position argument, while upDemand2Success still gets one.
          */
         void toDemands(Context context, int page, int pageSize, int status);

    }
}
