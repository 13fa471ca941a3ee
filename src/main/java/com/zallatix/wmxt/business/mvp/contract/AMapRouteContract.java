/*
 * Declares a View callback interface and a Presenter request interface for bus route lookups.
 * Every Presenter method takes a Context, a sitename and a cityCode. The View receives either a
 * list of GetPassingLinesBean or a single GetLineDetailBean.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.GetLineDetailBean;
import com.zallatix.wmxt.model.GetPassingLinesBean;

import java.util.ArrayList;

public interface AMapRouteContract {

    interface View extends BaseView {
        void getFailure(String msg);
        void upgetPassingLinesSuccess(ArrayList<GetPassingLinesBean> busInfo);
        /**
         * Takes the same list type as upgetPassingLinesSuccess.
         */
        void upgetlistLinesSuccess(ArrayList<GetPassingLinesBean> busInfo);
        void upgetLineDetailSuccess(GetLineDetailBean busLineInfo);
    }

    interface Presenter extends BasePreference {
        void togetPassingLines(Context context, String sitename,String cityCode);
        void togetlistLines(Context context, String sitename,String cityCode);
        void togetLineDetail(Context context, String sitename,String cityCode);
    }
}
