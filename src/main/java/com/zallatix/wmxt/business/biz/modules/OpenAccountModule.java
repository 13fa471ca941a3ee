/*
 * Hands Dagger the OpenAccountContract.View given to the constructor, returning that single stored
 * reference for every injection; a null view fails there.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.OpenAccountContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OpenAccountModule {

    private OpenAccountContract.View mView;
    public OpenAccountModule(OpenAccountContract.View mView) {
        this.mView = mView;
    }

    @Provides
    OpenAccountContract.View provideBusLineContract() {
        return mView;
    }
}
