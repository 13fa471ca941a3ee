/*
 * Gives Dagger the NewWaterBindUserContract.View kept from the constructor; every injection
 * receives this one reference, and a null view fails when it is provided.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.NewWaterBindUserContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NewWaterBindUserModule {

    private NewWaterBindUserContract.View mView;
    public NewWaterBindUserModule(NewWaterBindUserContract.View mView) {
        this.mView = mView;
    }

    @Provides
    NewWaterBindUserContract.View provideBusLineContract() {
        return mView;
    }
}
