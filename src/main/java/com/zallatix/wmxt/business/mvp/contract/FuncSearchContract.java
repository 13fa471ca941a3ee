/*
 * Declares one search by token, search text and city id, with a SearchResultBean on success and a
 * dedicated searchFailure callback for the message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.SearchResultBean;

public interface FuncSearchContract {
    interface Presenter extends BasePreference{


        //搜索框
        void search(Context context,String token,String serchChr,String cityId);
    }

    interface View extends BaseView{

        //搜索框
        void searchSuccess(SearchResultBean bean);

        void searchFailure(String message);
    }
}
