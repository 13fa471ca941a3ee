/*
 * Hands the MySquareItemContract.View stored at construction to Dagger; its provider performs no
 * work beyond returning that one reference every time.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MySquareItemContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MySquareItemModule {

    private MySquareItemContract.View mView;
    public MySquareItemModule(MySquareItemContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MySquareItemContract.View provideForgetPsdContract() {
        return mView;
    }
}
