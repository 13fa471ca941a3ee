/*
 * Declares message-list paging and message counts. The callbacks carry the same listSource or
 * queryType ints the requests take, so one view can route results from several lists.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.MsgListBean;

public interface MsgContract {
    interface View extends BaseView{
        void getSuccess(int listSource, MsgListBean bean);
        void getFailure(int listSource, String msg);
        /**
         * The count arrives as a bare int total, keyed by queryType rather than by listSource.
         */
        void getMsgCountSuccess(int queryType, int total);
    }

    interface Presenter extends BasePreference {
        void toInfoList(Context context, int listSource, int queryType, int pageNo);
        void getMsgCount(Context context, int listSource, int queryType);
    }
}
