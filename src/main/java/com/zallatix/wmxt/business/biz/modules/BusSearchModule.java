/*
 * Supplies the BusSearchContract.View captured at construction to the graph; the field is set once
 * and never changed afterwards.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BusSearchContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BusSearchModule {

    private BusSearchContract.View mView;
    public BusSearchModule(BusSearchContract.View mView) {
        this.mView = mView;
    }

    @Provides
    BusSearchContract.View provideBusLineContract() {
        return mView;
    }
}
