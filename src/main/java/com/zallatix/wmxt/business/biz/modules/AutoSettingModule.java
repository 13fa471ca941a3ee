/*
 * Keeps the AutoSettingContract.View passed at construction and serves it to the Dagger graph
 * through its single provides method.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AutoSettingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AutoSettingModule {

    private AutoSettingContract.View mView;
    public AutoSettingModule(AutoSettingContract.View mView) {
        this.mView = mView;
    }

    @Provides
    AutoSettingContract.View provideBusLineContract() {
        return mView;
    }
}
