/*
 * Stores the FrequentlydetailsContract.View given to the constructor and exposes it for injection;
 * every call to the provides method returns that same object.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.FrequentlydetailsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FrequentlydetailsModule {

    private FrequentlydetailsContract.View mView;
    public FrequentlydetailsModule(FrequentlydetailsContract.View mView) {
        this.mView = mView;
    }

    @Provides
    FrequentlydetailsContract.View provideBusLineContract() {
        return mView;
    }
}
