/*
 * Supplies the GjjShowInfoContract.View captured at construction to the graph; the field is set
 * once and never changed afterwards.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.GjjShowInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class GjjShowInfoModule {

    private GjjShowInfoContract.View mView;
    public GjjShowInfoModule(GjjShowInfoContract.View mView) {
        this.mView = mView;
    }

    @Provides
    GjjShowInfoContract.View provideBusLineContract() {
        return mView;
    }
}
