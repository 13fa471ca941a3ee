/*
 * Supplies the ForgetPsdContract.View received at construction to the Dagger graph; a null view
 * fails at provision time.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.ForgetPsdContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPsdModule {

    private ForgetPsdContract.View mView;
    public ForgetPsdModule(ForgetPsdContract.View mView) {
        this.mView = mView;
    }

    @Provides
    ForgetPsdContract.View provideForgetPsdContract() {
        return mView;
    }
}
