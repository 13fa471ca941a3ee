/*
 * Stores a GlycuresisContract.View from the constructor and returns that same reference whenever
 * Dagger needs the view type.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.GlycuresisContract;

import dagger.Module;
import dagger.Provides;

@Module
public class GlycuresisModule {

    private GlycuresisContract.View mView;
    public GlycuresisModule(GlycuresisContract.View mView) {
        this.mView = mView;
    }

    @Provides
    GlycuresisContract.View provideBusLineContract() {
        return mView;
    }
}
