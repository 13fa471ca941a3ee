/*
 * Declares the same View and Presenter methods, with identical signatures, as BusDetailContract: a
 * line detail request and a bus list request that adds a direction, answered by a
 * GetLineDetailBean and an ArrayList of GetLineBusListBean.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.GetLineBusListBean;
import com.zallatix.wmxt.model.GetLineDetailBean;

import java.util.ArrayList;

public interface BusDetailListContract {

    interface View extends BaseView {
        void getFailure(String msg);
        void upgetLineBusListSuccess(ArrayList<GetLineBusListBean> busInfo);
        void upgetLineDetailSuccess(GetLineDetailBean busLineInfo);
    }

    interface Presenter extends BasePreference {
        /**
         * direction is passed as a String, in addition to sitename and cityCode.
         */
        void togetLineBusList(Context context, String sitename,String cityCode,String direction);
        void togetLineDetail(Context context, String sitename,String cityCode);
    }
}
