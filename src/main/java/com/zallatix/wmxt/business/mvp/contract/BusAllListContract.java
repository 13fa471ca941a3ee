/*
 * Declares a View that receives an ArrayList of GetLineListBean or a failure message, and a
 * Presenter that requests line lists by an int type.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.GetLineListBean;

import java.util.ArrayList;

public interface BusAllListContract {

    interface View extends BaseView {
        void getFailure(String msg);
        void upgetLineListSuccess(ArrayList<GetLineListBean> busInfo);
    }

    interface Presenter extends BasePreference {
        void togetLineList(Context context, int type);
    }
}
