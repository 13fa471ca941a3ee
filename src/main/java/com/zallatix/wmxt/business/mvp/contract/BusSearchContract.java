/*
 * Declares a bus search. The Presenter gets the token, user id, city code and keyword on each
 * call, and the View receives either a BusSearchBean or a failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.BusSearchBean;

public interface BusSearchContract {

    interface Presenter extends BasePreference {

        void toBussearch(Context context, String token, String userid, String cityCode, String keyword);

    }

    interface View extends BaseView {


        void upBussearchSuccess(BusSearchBean bean);

        void getFailure(String message);
    }


}
