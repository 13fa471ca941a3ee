/*
 * Declares the view and presenter sides of an ID-scan screen. The presenter takes a Context, a
 * Bitmap and an int choiceIndex. The view has three numbered scan-success callbacks, each taking
 * an UpIdScanBean, and one message-only failure callback.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;
import android.graphics.Bitmap;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.UpIdScanBean;

public interface InfoCollectContract {
    interface View extends BaseView{
        void upidscan0Success(UpIdScanBean bean);
        void upidscan1Success(UpIdScanBean bean);
        void upidscan2Success(UpIdScanBean bean);
        void getFailure(String msg);
    }

    interface Presenter extends BasePreference{
        void toidscan(Context context, Bitmap bitmap, int choiceIndex);
    }
}
