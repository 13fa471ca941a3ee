/*
 * The Presenter asks for a config by key string and for an entity lookup that needs only the
 * context. The View gets the entity bean, a String-to-Integer config map or a failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.EntityByCodeBean;

import java.util.Map;

public interface WaterContract {

    interface View extends BaseView {
        void getFailure(String msg);

        void upbycodezlsSuccess(EntityByCodeBean bean);

        void upgetConfigzlsSuccess(Map<String, Integer> map);
    }

    interface Presenter extends BasePreference {

        void toConfig(Context activity, String str);

        void tobycodezls(Context activity);
    }
}
