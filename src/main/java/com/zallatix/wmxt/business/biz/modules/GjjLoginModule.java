/*
 * Dagger module that makes the GjjLoginContract.View from its constructor injectable, serving that
 * reference unchanged on each request.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.GjjLoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class GjjLoginModule {

    private GjjLoginContract.View mView;
    public GjjLoginModule(GjjLoginContract.View mView) {
        this.mView = mView;
    }

    @Provides
    GjjLoginContract.View provideBusLineContract() {
        return mView;
    }
}
