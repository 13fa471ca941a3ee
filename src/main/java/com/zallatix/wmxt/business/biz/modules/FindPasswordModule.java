/*
 * Dagger module wrapping one FindPasswordContract.View; the constructor stores it and the provides
 * method returns it unchanged to each dependent.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.FindPasswordContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FindPasswordModule {

    private FindPasswordContract.View mView;
    public FindPasswordModule(FindPasswordContract.View mView) {
        this.mView = mView;
    }

    @Provides
    FindPasswordContract.View provideBusLineContract() {
        return mView;
    }
}
