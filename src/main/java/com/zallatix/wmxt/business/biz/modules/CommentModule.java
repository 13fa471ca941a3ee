/*
 * Provides the CommentContract.View given at construction to the Dagger graph, returning the
 * stored field without change.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.CommentContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CommentModule {

    private CommentContract.View mView;
    public CommentModule(CommentContract.View mView) {
        this.mView = mView;
    }

    @Provides
    CommentContract.View provideBusLineContract() {
        return mView;
    }
}
