/*
 * Makes the HypertensionContract.View passed in injectable; the provides method is not marked
 * nullable, so a null view fails at provision time.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.HypertensionContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HypertensionModule {

    private HypertensionContract.View mView;
    public HypertensionModule(HypertensionContract.View mView) {
        this.mView = mView;
    }

    @Provides
    HypertensionContract.View provideBusLineContract() {
        return mView;
    }
}
