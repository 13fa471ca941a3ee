/*
 * Keeps the MeContract.View passed to the constructor and gives it to Dagger, so every injection
 * point shares that one view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MeModule {

    private MeContract.View mView;
    public MeModule(MeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MeContract.View provideMeContract() {
        return mView;
    }
}
