/*
 * Pairs a View of list, delete and revoke callbacks with a Presenter of three requests, each
 * taking a Context first. todeleteTask and torevoke take an int position, and updeleteTaskSuccess
 * and uprevokeSuccess each get an int position back, which lets the caller find the row concerned.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.DemandsBean;

public interface TaskDetailList0Contract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        /**
         * Besides the DemandsBean, this callback gets an int position.
         */
        void upDemand0Success(DemandsBean demandsBean,int position);
        void updeleteTaskSuccess(int position);
        void uprevokeSuccess(int position);
    }

    interface Presenter extends BasePreference{
         void toDemands(Context context, int page, int pageSize, int status);
         void todeleteTask(Context context, String id,int position);
        void torevoke(Context context, String id,int position);
    }
}
