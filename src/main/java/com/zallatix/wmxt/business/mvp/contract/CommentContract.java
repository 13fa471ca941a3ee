/*
 * Declares a single evaluation request that sends an int score with a user id and text content.
 * The View gets a success callback with no data or a failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;

public interface CommentContract {
    interface Presenter extends BasePreference{

        //车险评价接口
        void toevaluate(Context context,int score, String user_id, String content);
    }

    interface View extends BaseView{

        //车险评价接口
        void upevaluateSuccess();

        //错误处理
        void getFailure(String message);


    }
}
