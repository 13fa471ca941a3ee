/*
 * Declares a Presenter with no requests of its own, and a View limited to a single failure
 * callback that takes a message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;

public interface ElectCardContract {
    interface Presenter extends BasePreference{


    }

    interface View extends BaseView{

        //错误处理
        void getFailure(String message);


    }
}
