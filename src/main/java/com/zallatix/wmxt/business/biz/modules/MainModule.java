/*
 * Stores the MainContract.View from the constructor and returns that same reference each time
 * Dagger needs the view for injection.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MainContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {

    private MainContract.View mView;
    public MainModule(MainContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MainContract.View provideMainContract() {
        return mView;
    }
}
