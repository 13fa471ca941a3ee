/*
 * Binds CircleFriendsContract.View for injection, serving the instance passed in at construction;
 * because the module takes an argument, builders must supply it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.CircleFriendsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CircleFriendsModule {

    private CircleFriendsContract.View mView;
    public CircleFriendsModule(CircleFriendsContract.View mView) {
        this.mView = mView;
    }

    @Provides
    CircleFriendsContract.View provideBusLineContract() {
        return mView;
    }
}
