/*
 * Pairs a View that receives a ToHospitalInfoBean or a failure message with a Presenter whose one
 * request takes only a Context.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ToHospitalInfoBean;

public interface AppointmentContract {

    interface View extends BaseView {
        void getFailure(String msg);
        void upHospitalInfoSuccess(ToHospitalInfoBean accountSafetypayPreCheckBean);

    }

    interface Presenter extends BasePreference {
        void toHospitalInfo(Context context);

    }
}
