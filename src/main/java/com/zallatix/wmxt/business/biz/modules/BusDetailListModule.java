/*
 * Wraps one BusDetailListContract.View for Dagger: the constructor captures it and the provides
 * method returns it to whatever requests that type.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BusDetailListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BusDetailListModule {

    private BusDetailListContract.View mView;
    public BusDetailListModule(BusDetailListContract.View mView) {
        this.mView = mView;
    }

    @Provides
    BusDetailListContract.View provideBusLineContract() {
        return mView;
    }
}
