/*
 * Lets Dagger inject the ShareFriendsContract.View given to the constructor; the stored reference
 * comes back on each call, and a null view fails when provided.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.ShareFriendsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ShareFriendsModule {

    private ShareFriendsContract.View mView;
    public ShareFriendsModule(ShareFriendsContract.View mView) {
        this.mView = mView;
    }

    @Provides
    ShareFriendsContract.View provideBusLineContract() {
        return mView;
    }
}
