/*
 * Binds AccountSafetyContract.View to the single instance given at construction, so every
 * injection of that type within one component receives this same object.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AccountSafetyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountSafetyModule {

    private AccountSafetyContract.View mView;
    public AccountSafetyModule(AccountSafetyContract.View mView) {
        this.mView = mView;
    }

    @Provides
    AccountSafetyContract.View provideBusLineContract() {
        return mView;
    }
}
