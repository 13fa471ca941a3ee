/*
 * Dagger module making the ElectCardContract.View given at construction injectable, returning that
 * one reference for every request.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.ElectCardContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ElectCardModule {

    private ElectCardContract.View mView;
    public ElectCardModule(ElectCardContract.View mView) {
        this.mView = mView;
    }

    @Provides
    ElectCardContract.View provideBusLineContract() {
        return mView;
    }
}
