/*
 * Pairs a View of download, ysxy, user-info, logout and notice callbacks with a Presenter of four
 * requests, each taking a Context first. The Presenter declares no request that returns a
 * NoticeByPage, although the View has a callback for one.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.NoticeByPage;

public interface SettingContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        /**
         * This failure callback takes two ints and no message.
         */
        void getdownloadFailure(int accountId,int version);
        void ysxyResult(String v);
        void upgetInfoSuccess(GetInfoBean bean);
        void upLogoutSuccess();

        void upNoticeByPageSuccess(NoticeByPage bean);
    }

    interface Presenter extends BasePreference{
        void downloadApp(Context context, String path);
        void getYsxyInfo(Context context, String type);
         void togetInfo(Context context,String userId);
         void toLogout(Context context);

    }
}
