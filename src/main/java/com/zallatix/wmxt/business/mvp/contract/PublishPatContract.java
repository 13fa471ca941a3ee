/*
 * Pairs a View with three callbacks (a failure message, a no-argument add success and an
 * UploadImageBean) with a Presenter of two requests, each taking a Context first.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.model.XtCaseInfoBean;

public interface PublishPatContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
          void upaddXtCaseInfoSuccess();
        void uploadImageSuccess(UploadImageBean bean);
    }

    interface Presenter extends BasePreference{
        void toaddXtCaseInfo(Context context, XtCaseInfoBean bean);
        /**
         * All five arguments after the Context are Strings, and that includes base64FileBody, so
         * the file content is passed as text.
         */
        void toloadImage(Context context,String workId,String bizType,String pictureSource ,String base64FileBody,String fileName);
    }
}
