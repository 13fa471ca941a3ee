/*
 * Makes the ForHelpContract.View passed to the constructor injectable, returning the stored
 * reference on each provision.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.ForHelpContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ForHelpModule {

    private ForHelpContract.View mView;
    public ForHelpModule(ForHelpContract.View mView) {
        this.mView = mView;
    }

    @Provides
    ForHelpContract.View provideBusLineContract() {
        return mView;
    }
}
