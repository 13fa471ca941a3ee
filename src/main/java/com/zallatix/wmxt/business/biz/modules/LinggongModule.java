/*
 * Lets Dagger inject the LinggongContract.View given to the constructor; every request returns
 * that same stored reference, never a new view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.LinggongContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LinggongModule {

    private LinggongContract.View mView;
    public LinggongModule(LinggongContract.View mView) {
        this.mView = mView;
    }

    @Provides
    LinggongContract.View provideBusLineContract() {
        return mView;
    }
}
