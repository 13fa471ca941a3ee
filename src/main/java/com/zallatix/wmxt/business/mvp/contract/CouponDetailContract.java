/*
 * Declares one coupon query keyed by token, user id and a status string. The View receives a
 * UserCouponPagerBean on success or a failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.UserCouponPagerBean;

public interface CouponDetailContract {
    interface Presenter extends BasePreference{

        //车险用户优惠券接口
        void toUserCouponPager(Context mContext,String token,String userid,String status);

    }

    interface View extends BaseView{

        //车险用户优惠券接口
        void upUserCouponPagerSuccess(UserCouponPagerBean bean);

        //错误处理
        void getFailure(String message);


    }
}
