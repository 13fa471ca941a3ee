/*
 * Declares an empty Presenter and a View whose only callback reports a failure as a message
 * string.
 */
package com.zallatix.wmxt.business.mvp.contract;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;

public interface BusMapRouteContract {

    interface Presenter extends BasePreference {

    }

    interface View extends BaseView {

        void getFailure(String message);
    }
}
