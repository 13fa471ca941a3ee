/*
 * Pairs a View that takes a NoticeByPage or a failure message with a Presenter whose single paging
 * request takes a Context plus page, pageSize and type as Strings.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.NoticeByPage;

public interface StopListContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void upNoticeByPageSuccess(NoticeByPage resultBean);
    }

    interface Presenter extends BasePreference{
         void toNoticeByPage(Context context, String page, String pageSize, String type);
    }
}
