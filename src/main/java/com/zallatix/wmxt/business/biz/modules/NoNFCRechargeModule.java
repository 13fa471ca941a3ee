/*
 * Returns the NoNFCRechargeContract.View captured by the constructor each time Dagger resolves it,
 * so the presenter talks to exactly that screen instance.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.NoNFCRechargeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NoNFCRechargeModule {

    private NoNFCRechargeContract.View mView;
    public NoNFCRechargeModule(NoNFCRechargeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    NoNFCRechargeContract.View provideBusLineContract() {
        return mView;
    }
}
