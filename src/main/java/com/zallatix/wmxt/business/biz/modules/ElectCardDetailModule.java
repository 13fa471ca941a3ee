/*
 * Stores an ElectCardDetailContract.View and provides it to Dagger; the provider is not nullable,
 * so a null view throws on provision.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.ElectCardDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ElectCardDetailModule {

    private ElectCardDetailContract.View mView;
    public ElectCardDetailModule(ElectCardDetailContract.View mView) {
        this.mView = mView;
    }

    @Provides
    ElectCardDetailContract.View provideBusLineContract() {
        return mView;
    }
}
