/*
 * Provides the IdCertifyContract.View received at construction to the Dagger graph, returning the
 * stored field unchanged on each request.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.IdCertifyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class IdCertifyModule {

    private IdCertifyContract.View mView;
    public IdCertifyModule(IdCertifyContract.View mView) {
        this.mView = mView;
    }

    @Provides
    IdCertifyContract.View provideIdCertifyContract() {
        return mView;
    }
}
