/*
 * Binds GjjWuYeUpOneContract.View to the instance handed to the constructor, so every dependent
 * injected with that type gets this one view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.GjjWuYeUpOneContract;

import dagger.Module;
import dagger.Provides;

@Module
public class GjjWuYeUpOneModule {

    private GjjWuYeUpOneContract.View mView;
    public GjjWuYeUpOneModule(GjjWuYeUpOneContract.View mView) {
        this.mView = mView;
    }

    @Provides
    GjjWuYeUpOneContract.View provideBusLineContract() {
        return mView;
    }
}
