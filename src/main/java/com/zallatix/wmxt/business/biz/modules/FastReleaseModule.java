/*
 * Exposes the FastReleaseContract.View captured by the constructor as a Dagger binding; the field
 * is assigned once and never reassigned.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.FastReleaseContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FastReleaseModule {

    private FastReleaseContract.View mView;
    public FastReleaseModule(FastReleaseContract.View mView) {
        this.mView = mView;
    }

    @Provides
    FastReleaseContract.View provideBusLineContract() {
        return mView;
    }
}
