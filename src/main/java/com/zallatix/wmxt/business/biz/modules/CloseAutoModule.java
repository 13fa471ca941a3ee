/*
 * Holds a CloseAutoContract.View from its constructor and hands that same reference to any
 * dependent Dagger injects with that type.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.CloseAutoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CloseAutoModule {

    private CloseAutoContract.View mView;
    public CloseAutoModule(CloseAutoContract.View mView) {
        this.mView = mView;
    }

    @Provides
    CloseAutoContract.View provideBusLineContract() {
        return mView;
    }
}
