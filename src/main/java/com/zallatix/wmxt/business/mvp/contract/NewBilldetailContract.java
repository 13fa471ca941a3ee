/*
 * Declares one paged bill query, answered by three numbered success callbacks of the same bean
 * type or by one failure callback.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.BillPageQueryBean;

public interface NewBilldetailContract {
    interface View extends BaseView{
        void uppageQuery0Success(BillPageQueryBean bean);
        void uppageQuery1Success(BillPageQueryBean bean);
        void uppageQuery6Success(BillPageQueryBean bean);
        void getFailure(String msg);
    }

    interface Presenter extends BasePreference{
        /**
         * A single request covers all three callbacks, with the u1, pageNo and page arguments
         * passed as Strings.
         */
        void topageQuery(Context context,String u1,String pageNo,String page);
    }
}
