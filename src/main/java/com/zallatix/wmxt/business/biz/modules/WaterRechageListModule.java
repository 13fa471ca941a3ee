/*
 * Dagger module that keeps the view given to its constructor and returns that same instance
 * whenever WaterRechageListContract.View is requested.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.WaterRechageListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WaterRechageListModule {

    private WaterRechageListContract.View mView;
    public WaterRechageListModule(WaterRechageListContract.View mView) {
        this.mView = mView;
    }

    @Provides
    WaterRechageListContract.View provideBusLineContract() {
        return mView;
    }
}
