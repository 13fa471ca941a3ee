/*
 * Binds FuncSearchContract.View for Dagger by handing back the constructor argument; the module
 * must be supplied when building the component.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.FuncSearchContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FuncSearchModule {

    private FuncSearchContract.View mView;
    public FuncSearchModule(FuncSearchContract.View mView) {
        this.mView = mView;
    }

    @Provides
    FuncSearchContract.View provideFuncSearchContract() {
        return mView;
    }
}
