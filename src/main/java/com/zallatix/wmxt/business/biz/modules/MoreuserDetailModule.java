/*
 * Returns the MoreuserDetailContract.View stored by the constructor whenever Dagger asks, so the
 * presenter and screen share one view instance throughout.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MoreuserDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MoreuserDetailModule {

    private MoreuserDetailContract.View mView;
    public MoreuserDetailModule(MoreuserDetailContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MoreuserDetailContract.View provideBusLineContract() {
        return mView;
    }
}
