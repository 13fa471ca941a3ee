/*
 * Holds the MsgContract.View passed in at construction and returns that same reference each time
 * Dagger resolves the view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MsgContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MsgModule {

    private MsgContract.View mView;
    public MsgModule(MsgContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MsgContract.View provideMainContract() {
        return mView;
    }
}
