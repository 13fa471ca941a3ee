/*
 * Dagger module exposing the GjjWuYeUpTwoContract.View given at construction; because it takes an
 * argument, it must be passed to the component builder.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.GjjWuYeUpTwoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class GjjWuYeUpTwoModule {

    private GjjWuYeUpTwoContract.View mView;
    public GjjWuYeUpTwoModule(GjjWuYeUpTwoContract.View mView) {
        this.mView = mView;
    }

    @Provides
    GjjWuYeUpTwoContract.View provideBusLineContract() {
        return mView;
    }
}
