/*
 * Exposes the NumbericDetailContract.View passed in at construction to Dagger; the field is
 * assigned once and never changed, so injections share it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.NumbericDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NumbericDetailModule {

    private NumbericDetailContract.View mView;
    public NumbericDetailModule(NumbericDetailContract.View mView) {
        this.mView = mView;
    }

    @Provides
    NumbericDetailContract.View provideBusLineContract() {
        return mView;
    }
}
