/*
 * Binds StarListContract.View for Dagger with the view given at construction, returning that same
 * stored reference on every injection request.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.StarListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class StarListModule {

    private StarListContract.View mView;
    public StarListModule(StarListContract.View mView) {
        this.mView = mView;
    }

    @Provides
    StarListContract.View provideBusLineContract() {
        return mView;
    }
}
