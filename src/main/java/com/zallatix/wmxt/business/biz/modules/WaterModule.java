/*
 * Dagger module that holds the view passed at construction and provides it as the
 * WaterContract.View dependency.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.WaterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WaterModule {

    private WaterContract.View mView;
    public WaterModule(WaterContract.View mView) {
        this.mView = mView;
    }

    @Provides
    WaterContract.View provideBusLineContract() {
        return mView;
    }
}
