/*
 * Makes the AffairsContract.View passed in at construction injectable, returning the stored
 * reference unchanged on every request.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AffairsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AffairsModule {

    private AffairsContract.View mView;
    public AffairsModule(AffairsContract.View mView) {
        this.mView = mView;
    }

    @Provides
    AffairsContract.View provideBusLineContract() {
        return mView;
    }
}
