/*
 * Exposes the BusLineContract.View passed to the constructor as a Dagger binding, returning the
 * stored reference on each call.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BusLineContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BusLineModule {

    private BusLineContract.View mView;
    public BusLineModule(BusLineContract.View mView) {
        this.mView = mView;
    }

    @Provides
    BusLineContract.View provideBusLineContract() {
        return mView;
    }
}
