/*
 * Declares the appointment booking exchange: the presenter takes every booking field as a string,
 * and the view receives either the reply bean or a failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.UpRegAppointmentsBean;

public interface RegisteredContract {
    interface Presenter extends BasePreference {

        //挂号预约
        void toRegAppointments(Context context, String DeviceId, String docCode, String docJobName, String docJobType, String docName, String price, String registerDate, String registerTime, String registerType, String hospitalCode, String officeCode, String healthId, String hospitalName, String officeName);

    }

    interface View extends BaseView {

        //挂号预约回调，携带支付参数
        void upRegAppointmentSuccess(UpRegAppointmentsBean bean);

        /**
         * Receives the message to show when a booking fails.
         */
        void getFailure(String message);

    }
}
