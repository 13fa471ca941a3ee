/*
 * Exposes the RechargeContract.View given to the constructor as a Dagger binding; the stored
 * reference is returned unchanged on each request.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.RechargeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RechargeModule {

    private RechargeContract.View mView;
    public RechargeModule(RechargeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    RechargeContract.View provideBusLineContract() {
        return mView;
    }
}
