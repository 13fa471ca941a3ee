/*
 * Declares bus card binding with scan-image upload. The Presenter sends either a Bitmap with an
 * int type, or the form fields for binding. The View has a callback for each outcome plus one
 * failure message callback.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;
import android.graphics.Bitmap;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.UpIdScanBean;

public interface CardOpenContract {
    interface Presenter extends BasePreference {


        //绑定公交卡
        void tobindingBusCard(Context context, String name, String cn, String no, String tel, String type, String cardId, String valiCode);

        //绑定本人或者未成年图片uoload接口
        void toidscan(Context context, Bitmap bitmap, int type);

    }

    interface View extends BaseView {

        //    upidscan绑定个人成功
        void upidscan0Success(UpIdScanBean bean);
        //    upidscan绑定未成年人成功
        void upidscan1Success(UpIdScanBean bean);
        //    upidscan正太图片成功
        void upidscan2Success(UpIdScanBean bean);
        //    绑定公交卡成功
        void upbindingBusCardSuccess();
        //    vaildcode参数错误
        void upbindingBusCardUsedSuccess(String msg);



        //错误处理
        void getFailure(String message);
    }
}
