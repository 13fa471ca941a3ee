/*
 * Dagger binding source for BalanceContract.View, returning the instance stored at construction
 * each time the type is requested.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BalanceContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BalanceModule {

    private BalanceContract.View mView;
    public BalanceModule(BalanceContract.View mView) {
        this.mView = mView;
    }

    @Provides
    BalanceContract.View provideBusLineContract() {
        return mView;
    }
}
