/*
 * Declares the View and Presenter for adding a patient. There are three request paths: sending a
 * verification code to a phone, binding a health card from personal details, and scanning an ID
 * image.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;
import android.graphics.Bitmap;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ToBindingHealthCardBean;
import com.zallatix.wmxt.model.UpIdScanBean;

public interface AddPatientContract {

    interface View extends BaseView {
        void getFailure(String msg);
        void getVerycodeSuccess();
        void getBindingHealthCardSuccess(ToBindingHealthCardBean accountSafetypayPreCheckBean);
        void upidscan0Success(UpIdScanBean accountSafetypayPreCheckBean);

    }

    interface Presenter extends BasePreference {
        void getVerycode(Context context,String phone,int modelid);
        /**
         * All seven details after the Context are plain Strings, including birth and sex.
         */
        void toBindingHealthCard(Context context,String passrod,String name,String birth,String sex,String phone,String nursingId,String addr);
        /**
         * Takes an android.graphics.Bitmap and an int count, unlike the String-only requests
         * beside it.
         */
        void toidscan(Context context, Bitmap image,int counts);
    }
}
