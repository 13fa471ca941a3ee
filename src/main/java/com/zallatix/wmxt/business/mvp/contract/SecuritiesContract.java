/*
 * Pairs a View that takes a CouponPagerBean or a failure message with a Presenter whose single
 * request takes a Context plus page and page size as Strings.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.CouponPagerBean;

public interface SecuritiesContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void toCouponPagerSuccess(CouponPagerBean bean);
    }

    interface Presenter extends BasePreference{
         void toCouponPager(Context context, String page, String pageSize);
    }
}
