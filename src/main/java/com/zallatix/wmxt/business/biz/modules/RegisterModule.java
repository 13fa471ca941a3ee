/*
 * Hands Dagger the RegisterContract.View passed in at construction; its provider returns the
 * stored reference and fails at injection if that view is null.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.RegisterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {

    private RegisterContract.View mView;
    public RegisterModule(RegisterContract.View mView) {
        this.mView = mView;
    }

    @Provides
    RegisterContract.View provideRegisterContract() {
        return mView;
    }
}
