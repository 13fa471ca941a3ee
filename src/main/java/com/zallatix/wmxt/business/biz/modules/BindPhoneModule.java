/*
 * Stores a BindPhoneContract.View and lets Dagger inject it elsewhere by returning the field from
 * the provides method unchanged.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BindPhoneContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BindPhoneModule {

    private BindPhoneContract.View mView;
    public BindPhoneModule(BindPhoneContract.View mView) {
        this.mView = mView;
    }

    @Provides
    BindPhoneContract.View provideBusLineContract() {
        return mView;
    }
}
