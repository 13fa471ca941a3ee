/*
 * Dagger module for BusMapRouteContract.View; it holds the constructor argument and returns it
 * whenever the component resolves that type.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BusMapRouteContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BusMapRouteModule {

    private BusMapRouteContract.View mView;
    public BusMapRouteModule(BusMapRouteContract.View mView) {
        this.mView = mView;
    }

    @Provides
    BusMapRouteContract.View provideBusLineContract() {
        return mView;
    }
}
