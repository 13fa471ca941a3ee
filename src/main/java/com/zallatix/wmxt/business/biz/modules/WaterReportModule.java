/*
 * Dagger module that stores the view given at construction and exposes it as the
 * WaterReportContract.View binding.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.WaterReportContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WaterReportModule {

    private WaterReportContract.View mView;
    public WaterReportModule(WaterReportContract.View mView) {
        this.mView = mView;
    }

    @Provides
    WaterReportContract.View provideBusLineContract() {
        return mView;
    }
}
