/*
 * Provides Dagger with the StopListContract.View passed to the constructor; each request returns
 * that one stored instance, and a null view fails.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.StopListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class StopListModule {

    private StopListContract.View mView;
    public StopListModule(StopListContract.View mView) {
        this.mView = mView;
    }

    @Provides
    StopListContract.View provideBusLineContract() {
        return mView;
    }
}
