/*
 * Provides the GJJHomeContract.View passed at construction, returning the stored reference
 * whenever Dagger resolves that type.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.GJJHomeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class GJJHomeModule {

    private GJJHomeContract.View mView;
    public GJJHomeModule(GJJHomeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    GJJHomeContract.View provideBusLineContract() {
        return mView;
    }
}
