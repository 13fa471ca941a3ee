/*
 * Returns the PublishPatContract.View passed in at construction whenever Dagger asks, so the
 * presenter and the screen share one view reference.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.PublishPatContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PublishPatModule {

    private PublishPatContract.View mView;
    public PublishPatModule(PublishPatContract.View mView) {
        this.mView = mView;
    }

    @Provides
    PublishPatContract.View provideBusLineContract() {
        return mView;
    }
}
