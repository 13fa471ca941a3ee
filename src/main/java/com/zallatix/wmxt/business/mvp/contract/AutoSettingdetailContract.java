/*
 * Declares a View and a Presenter for auto-pay detail settings. There are four request paths: a
 * detail request, enabling auto payment, a password-set check and a water-rate lookup by zlsno.
 * Two of them report back with payloads, while detail and enable report with no data.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.CheckIsSetPasswordBean;
import com.zallatix.wmxt.model.UserWaterRateByZlsnoBean;

public interface AutoSettingdetailContract {

    interface View extends BaseView {
        void getFailure(String msg);
        void upautoPayDetailSuccess();
        void upopenAutoPaymentSuccess();
        /**
         * Reports failure as an int errcode, alongside the String-based getFailure.
         */
        void getSettingdetailFailure(int errcode);
        void upcheckIsSetPasswordSuccess(CheckIsSetPasswordBean checkIsSetPasswordBean);
        void upUserWaterRateByZlsnoSuccess(UserWaterRateByZlsnoBean userWaterRateByZlsnoBean);
    }

    interface Presenter extends BasePreference {

        void toautoPayDetail(Context context, String nursingId,String setType);
        /**
         * The flag isAutoPaymentFull and the amount autoPayMoney are both passed as Strings.
         */
        void toopenAutoPayment(Context context, String nursingId,String yspAccountId,String isAutoPaymentFull,String autoPayMoney);
        void tocheckIsSetPassword(Context context);
        void toUserWaterRateByZlsno(Context context, String nursingId,String zlsno);
    }
}
