/*
 * Declares two loads: toScenesAll with only a Context, and todemandsFind by token and city name.
 * The View gets an UpScenesAllBean or a DemandsFindBean, or a failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.DemandsFindBean;
import com.zallatix.wmxt.model.UpScenesAllBean;

public interface FastReleaseContract {
    interface Presenter extends BasePreference{

        //发布急速接口
        void toScenesAll(Context mContext);

        //急速助手查找接口
        void todemandsFind(Context mContext,String token,String cityname);
    }


    interface View extends BaseView{



        //发布快速之间
        void upScenesAllSuccess(UpScenesAllBean bean);

        //急速助手查找
        void updemandsFindSuccess(DemandsFindBean bean);

        //错误处理
        void getFailure(String message);


    }
}
