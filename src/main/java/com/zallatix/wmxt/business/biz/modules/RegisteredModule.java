/*
 * Returns the RegisteredContract.View captured by the constructor each time Dagger resolves it, so
 * the presenter always reaches that one screen instance.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.RegisteredContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisteredModule {

    private RegisteredContract.View mView;
    public RegisteredModule(RegisteredContract.View mView) {
        this.mView = mView;
    }

    @Provides
    RegisteredContract.View provideBusLineContract() {
        return mView;
    }
}
