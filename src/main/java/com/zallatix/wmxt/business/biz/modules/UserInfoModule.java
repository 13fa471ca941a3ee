/*
 * Dagger module that stores the view passed to its constructor and supplies that same instance
 * wherever a UserInfoContract.View is injected.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.UserInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class UserInfoModule {

    private UserInfoContract.View mView;
    public UserInfoModule(UserInfoContract.View mView) {
        this.mView = mView;
    }

    @Provides
    UserInfoContract.View provideUserInfoContract() {
        return mView;
    }
}
