/*
 * Binds NeedContract.View for Dagger by returning the view passed to the constructor, the same
 * reference on every call.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.NeedContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NeedModule {

    private NeedContract.View mView;
    public NeedModule(NeedContract.View mView) {
        this.mView = mView;
    }

    @Provides
    NeedContract.View provideForgetPsdContract() {
        return mView;
    }
}
