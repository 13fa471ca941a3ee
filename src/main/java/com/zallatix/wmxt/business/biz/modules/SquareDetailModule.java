/*
 * Hands Dagger the SquareDetailContract.View held since construction; every injection receives the
 * identical reference, because the provider builds nothing and the field never changes afterwards.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.SquareDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SquareDetailModule {

    private SquareDetailContract.View mView;
    public SquareDetailModule(SquareDetailContract.View mView) {
        this.mView = mView;
    }

    @Provides
    SquareDetailContract.View provideBusLineContract() {
        return mView;
    }
}
