/*
 * Supplies the MoreDetailContract.View kept from construction to Dagger; the module must be built
 * with the view before the component injects it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MoreDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MoreDetailModule {

    private MoreDetailContract.View mView;
    public MoreDetailModule(MoreDetailContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MoreDetailContract.View provideBusLineContract() {
        return mView;
    }
}
