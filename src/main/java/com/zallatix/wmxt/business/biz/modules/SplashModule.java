/*
 * Exposes the SplashContract.View passed to the constructor to Dagger; the provider simply returns
 * that stored reference, so all injections share it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.SplashContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {

    private SplashContract.View mView;
    public SplashModule(SplashContract.View mView) {
        this.mView = mView;
    }

    @Provides
    SplashContract.View provideSplashContract() {
        return mView;
    }
}
