/*
 * The Presenter asks for one page of the help list, filtered by a type string and a status, or
 * changes the favorite status of a demand id. The View gets the page bean, the id and status that
 * changed, or a failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ToHelpListPageBean;

public interface ToHelpListContract {

    interface View extends BaseView {
        void getFailure(String msg);

        void upHelplistPageSuccess(ToHelpListPageBean bean);

        void updateFavoriteSuccess(int id, int Status);
    }

    interface Presenter extends BasePreference {

        void toHelplistPage(Context activity, String iType, int iStatus, int page);

        void todateFavorite(Context activity, int idemandid, String kind, int Status);
    }

}
