/*
 * Provides the FeedbackContract.View given at construction to Dagger, so dependents requesting
 * that type receive this instance.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.FeedbackContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackModule {

    private FeedbackContract.View mView;
    public FeedbackModule(FeedbackContract.View mView) {
        this.mView = mView;
    }

    @Provides
    FeedbackContract.View provideFeedbackContract() {
        return mView;
    }
}
