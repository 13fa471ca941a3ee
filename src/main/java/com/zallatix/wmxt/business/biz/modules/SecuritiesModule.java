/*
 * Binds SecuritiesContract.View for Dagger using the instance passed to the constructor; every
 * injection shares it, because the field is never reassigned afterwards.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.SecuritiesContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SecuritiesModule {

    private SecuritiesContract.View mView;
    public SecuritiesModule(SecuritiesContract.View mView) {
        this.mView = mView;
    }

    @Provides
    SecuritiesContract.View provideBusLineContract() {
        return mView;
    }
}
