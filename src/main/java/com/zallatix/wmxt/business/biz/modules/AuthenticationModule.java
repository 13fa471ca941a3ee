/*
 * Binds AuthenticationContract.View for Dagger by returning the instance captured in the
 * constructor; the field is never reassigned, so the binding stays fixed.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AuthenticationContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthenticationModule {

    private AuthenticationContract.View mView;
    public AuthenticationModule(AuthenticationContract.View mView) {
        this.mView = mView;
    }

    @Provides
    AuthenticationContract.View provideBusLineContract() {
        return mView;
    }
}
