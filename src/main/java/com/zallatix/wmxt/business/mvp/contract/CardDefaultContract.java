/*
 * Declares paged loading of records and binding info. Both Presenter calls take a page number and
 * a page size, and each has its own success callback on the View, with one failure callback shared
 * by both.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.DrivingRecordBean;
import com.zallatix.wmxt.model.EntBindingInfoBean;

public interface CardDefaultContract {
    interface Presenter extends BasePreference{


        //获取充值/用卡记录
        void toDrivingRecord(Context context,String token,final int page,final int pageSize);

        //绑定公交卡
        void toEntBindingInfo(Context context,String name,final int page,final int pageSize);

    }
    interface View extends BaseView{


        void upDrivingRecordSuccess(DrivingRecordBean bean);

        void upEntBindingInfoSuccess(EntBindingInfoBean bean);

        //错误处理
        void getFailure(String message);
    }


}
