/*
 * Pairs a View whose callbacks take a QecodeBeean, a GetInfoBean, a failure message or nothing
 * with a Presenter of three requests, each taking a Context first.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.QecodeBeean;

public interface QrcodeContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void upgenQecodeSuccess(QecodeBeean bean);
        void upInfoSuccess(GetInfoBean bean);
        /**
         * Unlike getFailure, this failure callback carries no message.
         */
        void getQecodeFailure();
    }

    interface Presenter extends BasePreference{
        void togetInfo(Context context,String userPhoneNum);
        void togenQecode(Context context);
         /**
          * This request takes only the Context.
          */
         void toQrcodeZXing(Context context);
    }
}
