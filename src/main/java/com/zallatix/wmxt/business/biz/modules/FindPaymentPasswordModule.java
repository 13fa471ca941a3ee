/*
 * Binds FindPaymentPasswordContract.View to the instance supplied at construction; the component
 * builder must be given this module because it has no no-argument constructor.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.FindPaymentPasswordContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FindPaymentPasswordModule {

    private FindPaymentPasswordContract.View mView;
    public FindPaymentPasswordModule(FindPaymentPasswordContract.View mView) {
        this.mView = mView;
    }

    @Provides
    FindPaymentPasswordContract.View provideBusLineContract() {
        return mView;
    }
}
