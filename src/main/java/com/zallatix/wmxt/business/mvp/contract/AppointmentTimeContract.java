/*
 * Declares a View and a Presenter for a doctor-plan lookup. The result reaches the View as a raw
 * org.json JSONObject, not as a model bean.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;

import org.json.JSONObject;

public interface AppointmentTimeContract {

    interface View extends BaseView {
        void getFailure(String msg);
        void upFindDoctorPlanSuccess(JSONObject accountSafetypayPreCheckBean);
    }

    interface Presenter extends BasePreference {
        /**
         * The three arguments after the Context are all untyped Strings.
         */
        void toFindDoctorPlan(Context context, String gonghaopassword, String shigonghaopassword, String s);

    }
}
