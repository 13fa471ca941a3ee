/*
 * Supplies the NewWaterContract.View passed to the constructor as Dagger's binding, returning the
 * same stored instance whenever it is requested.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.NewWaterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NewWaterModule {

    private NewWaterContract.View mView;
    public NewWaterModule(NewWaterContract.View mView) {
        this.mView = mView;
    }

    @Provides
    NewWaterContract.View provideBusLineContract() {
        return mView;
    }
}
