/*
 * Binds BusDetailContract.View to the instance given at construction, so injected dependents all
 * see the same view object.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BusDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BusDetailModule {

    private BusDetailContract.View mView;
    public BusDetailModule(BusDetailContract.View mView) {
        this.mView = mView;
    }

    @Provides
    BusDetailContract.View provideBusLineContract() {
        return mView;
    }
}
