/*
 * Dagger module holding a FrequentlyContract.View and returning it whenever injection asks for
 * that type, so all dependents share it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.FrequentlyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FrequentlyModule {

    private FrequentlyContract.View mView;
    public FrequentlyModule(FrequentlyContract.View mView) {
        this.mView = mView;
    }

    @Provides
    FrequentlyContract.View provideBusLineContract() {
        return mView;
    }
}
