/*
 * Dagger module that hands the AMapRouteContract.View passed to its constructor back to the graph
 * wherever that view type is injected.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AMapRouteContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AMapRouteModule {

    private AMapRouteContract.View mView;
    public AMapRouteModule(AMapRouteContract.View mView) {
        this.mView = mView;
    }

    @Provides
    AMapRouteContract.View provideBusLineContract() {
        return mView;
    }
}
