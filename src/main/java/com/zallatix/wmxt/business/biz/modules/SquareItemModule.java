/*
 * Returns the SquareItemContract.View kept from the constructor whenever Dagger asks, so the
 * presenter and screen share that exact view instance throughout.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.SquareItemContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SquareItemModule {

    private SquareItemContract.View mView;
    public SquareItemModule(SquareItemContract.View mView) {
        this.mView = mView;
    }

    @Provides
    SquareItemContract.View provideBusLineContract() {
        return mView;
    }
}
