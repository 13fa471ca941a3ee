/*
 * Declares a lookup by token and id. Its result reaches the View as a ToFindDoctorBean, or as a
 * message through getFailure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ToFindDoctorBean;

public interface DoctorContract {
    interface Presenter extends BasePreference{

        //医生详情接口
        void toFindDoctor(Context mContext,String token,String id);

    }

    interface View extends BaseView{

        //医生详情接口
        void upFindDoctorSuccess(ToFindDoctorBean bean);

        //错误处理
        void getFailure(String message);


    }
}
