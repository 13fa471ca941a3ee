/*
 * Holds one GjjRegisContract.View and exposes it as a Dagger binding; a null argument throws when
 * the view is provided.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.GjjRegisContract;

import dagger.Module;
import dagger.Provides;

@Module
public class GjjRegisModule {

    private GjjRegisContract.View mView;
    public GjjRegisModule(GjjRegisContract.View mView) {
        this.mView = mView;
    }

    @Provides
    GjjRegisContract.View provideBusLineContract() {
        return mView;
    }
}
