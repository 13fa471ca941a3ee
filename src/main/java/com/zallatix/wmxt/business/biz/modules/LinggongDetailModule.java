/*
 * Binds LinggongDetailContract.View to the instance given at construction, returning that one
 * reference each time the component resolves the type.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.LinggongDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LinggongDetailModule {

    private LinggongDetailContract.View mView;
    public LinggongDetailModule(LinggongDetailContract.View mView) {
        this.mView = mView;
    }

    @Provides
    LinggongDetailContract.View provideBusLineContract() {
        return mView;
    }
}
