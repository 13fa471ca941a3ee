/*
 * Dagger module exposing the CouponDetailContract.View captured by its constructor; every
 * provision returns this one instance, so dependents share it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.CouponDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CouponDetailModule {

    private CouponDetailContract.View mView;
    public CouponDetailModule(CouponDetailContract.View mView) {
        this.mView = mView;
    }

    @Provides
    CouponDetailContract.View provideBusLineContract() {
        return mView;
    }
}
