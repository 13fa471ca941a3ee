/*
 * Dagger module that keeps the view handed to its constructor and offers it as the
 * WaterCollectMoneyContract.View binding, returning the same stored instance on every call.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.WaterCollectMoneyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WaterCollectMoneyModule {

    private WaterCollectMoneyContract.View mView;
    public WaterCollectMoneyModule(WaterCollectMoneyContract.View mView) {
        this.mView = mView;
    }

    @Provides
    WaterCollectMoneyContract.View provideBusLineContract() {
        return mView;
    }
}
