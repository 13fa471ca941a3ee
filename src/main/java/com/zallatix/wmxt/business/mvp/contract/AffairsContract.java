/*
 * Declares only a getFailure(String) View callback and a Presenter that adds nothing to
 * BasePreference.
 */
package com.zallatix.wmxt.business.mvp.contract;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;

public interface AffairsContract {

    interface View extends BaseView {
        void getFailure(String msg);

    }

    interface Presenter extends BasePreference {

    }
}
