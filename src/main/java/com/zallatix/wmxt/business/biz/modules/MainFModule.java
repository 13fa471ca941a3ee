/*
 * Hands Dagger the MainFContract.View captured by the constructor; each injection gets this one
 * stored instance, and a null view fails at injection.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MainFContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MainFModule {

    private MainFContract.View mView;
    public MainFModule(MainFContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MainFContract.View provideForgetPsdContract() {
        return mView;
    }
}
