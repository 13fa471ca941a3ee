/*
 * Provides Dagger with the MyGjkListContract.View held since construction; the field is set once,
 * so each injection receives the identical view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MyGjkListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyGjkListModule {

    private MyGjkListContract.View mView;
    public MyGjkListModule(MyGjkListContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MyGjkListContract.View provideBusLineContract() {
        return mView;
    }
}
