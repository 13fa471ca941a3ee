/*
 * Returns the ToHelpListContract.View stored by the constructor whenever Dagger resolves it; the
 * field never changes, so all injections share that view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.ToHelpListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ToHelpListModule {

    private ToHelpListContract.View mView;
    public ToHelpListModule(ToHelpListContract.View mView) {
        this.mView = mView;
    }

    @Provides
    ToHelpListContract.View provideBusLineContract() {
        return mView;
    }
}
