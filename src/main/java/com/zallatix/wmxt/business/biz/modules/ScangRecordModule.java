/*
 * Provides Dagger with the ScangRecordContract.View given at construction; the provider creates
 * nothing new and returns that single stored reference on every call.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.ScangRecordContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ScangRecordModule {

    private ScangRecordContract.View mView;
    public ScangRecordModule(ScangRecordContract.View mView) {
        this.mView = mView;
    }

    @Provides
    ScangRecordContract.View provideBusLineContract() {
        return mView;
    }
}
