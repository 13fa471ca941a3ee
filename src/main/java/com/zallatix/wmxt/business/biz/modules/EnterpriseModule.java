/*
 * Holds the EnterpriseContract.View passed in and serves it through its provides method whenever
 * the graph resolves that view type.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.EnterpriseContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EnterpriseModule {

    private EnterpriseContract.View mView;
    public EnterpriseModule(EnterpriseContract.View mView) {
        this.mView = mView;
    }

    @Provides
    EnterpriseContract.View provideBusLineContract() {
        return mView;
    }
}
