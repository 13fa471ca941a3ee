/*
 * Makes the AutoSettingdetailContract.View supplied to the constructor available for injection;
 * each request returns that same object, so all dependents share one view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AutoSettingdetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AutoSettingdetailModule {

    private AutoSettingdetailContract.View mView;
    public AutoSettingdetailModule(AutoSettingdetailContract.View mView) {
        this.mView = mView;
    }

    @Provides
    AutoSettingdetailContract.View provideBusLineContract() {
        return mView;
    }
}
