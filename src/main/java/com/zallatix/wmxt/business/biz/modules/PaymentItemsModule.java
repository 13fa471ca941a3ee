/*
 * Lets Dagger inject the PaymentItemsContract.View held since construction; the provider builds
 * nothing and returns this one stored reference on every call.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.PaymentItemsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PaymentItemsModule {

    private PaymentItemsContract.View mView;
    public PaymentItemsModule(PaymentItemsContract.View mView) {
        this.mView = mView;
    }

    @Provides
    PaymentItemsContract.View provideBusLineContract() {
        return mView;
    }
}
