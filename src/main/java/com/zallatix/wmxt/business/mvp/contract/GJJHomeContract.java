/*
 * Declares one request keyed only by uid. It is answered on the View with a GJJHomeBean or a
 * failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.gjj.GJJHomeBean;

public interface GJJHomeContract {
    interface Presenter extends BasePreference{

        //公积金业务流程
        void toWrap(Context mContext,String uid);
    }

    interface View extends BaseView{

        //公积金业务流程
        void upWrapSuccess(GJJHomeBean bean);

        //错误处理
        void getFailure(String message);


    }
}
