/*
 * Stores the NeedDetailContract.View from the constructor and returns it to Dagger, so each class
 * injecting this view gets that instance.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.NeedDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NeedDetailModule {

    private NeedDetailContract.View mView;
    public NeedDetailModule(NeedDetailContract.View mView) {
        this.mView = mView;
    }

    @Provides
    NeedDetailContract.View provideMainContract() {
        return mView;
    }
}
