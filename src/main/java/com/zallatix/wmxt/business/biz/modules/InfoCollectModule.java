/*
 * Dagger module wrapping one InfoCollectContract.View; the constructor captures it and the
 * provides method serves it to dependents.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.InfoCollectContract;

import dagger.Module;
import dagger.Provides;

@Module
public class InfoCollectModule {

    private InfoCollectContract.View mView;
    public InfoCollectModule(InfoCollectContract.View mView) {
        this.mView = mView;
    }

    @Provides
    InfoCollectContract.View provideBusLineContract() {
        return mView;
    }
}
