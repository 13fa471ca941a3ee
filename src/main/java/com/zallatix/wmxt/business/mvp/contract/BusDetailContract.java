/*
 * Declares a View and a Presenter for a bus line's detail and its bus list. Both requests take a
 * sitename and a cityCode, and only the bus-list request also takes a direction String.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.GetLineBusListBean;
import com.zallatix.wmxt.model.GetLineDetailBean;

import java.util.ArrayList;

public interface BusDetailContract {

    interface View extends BaseView {
        void getFailure(String msg);
        void upgetLineBusListSuccess(ArrayList<GetLineBusListBean> busInfo);
        void upgetLineDetailSuccess(GetLineDetailBean busLineInfo);
    }

    interface Presenter extends BasePreference {
        /**
         * The bus-list result arrives as an ArrayList of GetLineBusListBean, not a single bean.
         */
        void togetLineBusList(Context context, String sitename,String cityCode,String direction);
        void togetLineDetail(Context context, String sitename,String cityCode);
    }
}
