/*
 * Turns the AutoRecordContract.View given to the constructor into a Dagger binding, returned as-is
 * whenever that contract view is injected.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AutoRecordContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AutoRecordModule {

    private AutoRecordContract.View mView;
    public AutoRecordModule(AutoRecordContract.View mView) {
        this.mView = mView;
    }

    @Provides
    AutoRecordContract.View provideBusLineContract() {
        return mView;
    }
}
