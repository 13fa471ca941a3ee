/*
 * Pairs a View with a message failure and a no-argument success with a Presenter whose single
 * request takes a Context, an int status and three Strings.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;

public interface SetPayPsdContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void upSetPayInfoSuccess();
    }

    interface Presenter extends BasePreference{
        void toSetPayInfo(Context context, int status,String username,String pwd,String code);


    }
}
