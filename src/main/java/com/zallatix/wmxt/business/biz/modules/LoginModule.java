/*
 * Supplies Dagger with the LoginContract.View passed in at construction, so the screen's presenter
 * receives that exact view whenever it is injected.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.LoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private LoginContract.View mView;
    public LoginModule(LoginContract.View mView) {
        this.mView = mView;
    }

    @Provides
    LoginContract.View provideLoginContract() {
        return mView;
    }
}
