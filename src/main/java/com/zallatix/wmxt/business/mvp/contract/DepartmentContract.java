/*
 * Declares a lookup by id alone, with no token. Its result reaches the View as a ToOfficeInfoBean,
 * or as a message on failure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ToOfficeInfoBean;

public interface DepartmentContract {
    interface Presenter extends BasePreference{

        //科室详情接口
        void toOfficeInfo(Context mContext,String id);

    }

    interface View extends BaseView{

        //科室详情接口
        void upOfficeInfoSuccess(ToOfficeInfoBean bean);

        //错误处理
        void getFailure(String message);

    }
}
