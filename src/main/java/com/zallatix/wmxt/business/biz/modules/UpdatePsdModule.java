/*
 * Binds UpdatePsdContract.View for Dagger using the instance passed to the constructor; each
 * request returns that stored reference and fails if it is null.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.UpdatePsdContract;

import dagger.Module;
import dagger.Provides;

@Module
public class UpdatePsdModule {

    private UpdatePsdContract.View mView;
    public UpdatePsdModule(UpdatePsdContract.View mView) {
        this.mView = mView;
    }

    @Provides
    UpdatePsdContract.View provideForgetPsdContract() {
        return mView;
    }
}
