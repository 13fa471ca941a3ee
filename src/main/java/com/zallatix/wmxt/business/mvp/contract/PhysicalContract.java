/*
 * Pairs a View that takes an UpHealthCheckUpBean or a failure message with a Presenter whose
 * single request takes a Context and an outFrontIdnum string.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.jkda.UpHealthCheckUpBean;

public interface PhysicalContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void uphealthCheckUpSuccess(UpHealthCheckUpBean bean);

    }

    interface Presenter extends BasePreference{
        void tohealthCheckUp(Context context, String outFrontIdnum);


    }
}
