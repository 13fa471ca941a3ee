/*
 * Dagger module supplying the BusAllListContract.View it was built with; an instance must be
 * passed to the component builder explicitly.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BusAllListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BusAllListModule {

    private BusAllListContract.View mView;
    public BusAllListModule(BusAllListContract.View mView) {
        this.mView = mView;
    }

    @Provides
    BusAllListContract.View provideBusLineContract() {
        return mView;
    }
}
