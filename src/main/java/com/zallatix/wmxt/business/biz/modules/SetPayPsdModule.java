/*
 * Gives Dagger the SetPayPsdContract.View stored by the constructor; each request receives that
 * reference, and the module must exist before the component injects it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.SetPayPsdContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SetPayPsdModule {

    private SetPayPsdContract.View mView;
    public SetPayPsdModule(SetPayPsdContract.View mView) {
        this.mView = mView;
    }

    @Provides
    SetPayPsdContract.View provideBusLineContract() {
        return mView;
    }
}
