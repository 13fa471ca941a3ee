/*
 * Binds QuanContract.View for Dagger by returning the view passed to the constructor, the same
 * instance for every injection.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.QuanContract;

import dagger.Module;
import dagger.Provides;

@Module
public class QuanModule {

    private QuanContract.View mView;
    public QuanModule(QuanContract.View mView) {
        this.mView = mView;
    }

    @Provides
    QuanContract.View provideForgetPsdContract() {
        return mView;
    }
}
