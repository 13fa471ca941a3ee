/*
 * Dagger module exposing one AutoSettingListContract.View; the component builder must receive an
 * instance, since construction requires the view argument.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AutoSettingListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AutoSettingListModule {

    private AutoSettingListContract.View mView;
    public AutoSettingListModule(AutoSettingListContract.View mView) {
        this.mView = mView;
    }

    @Provides
    AutoSettingListContract.View provideBusLineContract() {
        return mView;
    }
}
