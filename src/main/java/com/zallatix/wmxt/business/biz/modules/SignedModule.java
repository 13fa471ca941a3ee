/*
 * Supplies the SignedContract.View captured at construction as Dagger's binding, returning that
 * one instance whenever a class requests the view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.SignedContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SignedModule {

    private SignedContract.View mView;
    public SignedModule(SignedContract.View mView) {
        this.mView = mView;
    }

    @Provides
    SignedContract.View provideBusLineContract() {
        return mView;
    }
}
