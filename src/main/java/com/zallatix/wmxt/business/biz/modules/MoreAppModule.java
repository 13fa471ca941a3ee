/*
 * Gives Dagger the MoreAppContract.View handed to the constructor; the provider method builds
 * nothing and returns the stored reference on each call.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MoreAppContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MoreAppModule {

    private MoreAppContract.View mView;
    public MoreAppModule(MoreAppContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MoreAppContract.View provideBusLineContract() {
        return mView;
    }
}
