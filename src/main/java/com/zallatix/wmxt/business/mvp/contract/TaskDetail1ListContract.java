/*
 * Pairs a View with two callbacks that each take a SuppliersBean, plus a failure message, with a
 * Presenter whose single request takes a Context and int page, pageSize and type.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.SuppliersBean;

public interface TaskDetail1ListContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void upSuppliersSuccess(SuppliersBean bean);
        void upSuppliers2Success(SuppliersBean bean);
    }

    interface Presenter extends BasePreference{
        /**
         * The same toSuppliers request feeds both success callbacks.
         */
        void toSuppliers(Context context, int page, int pageSize, int type);
    }
}
