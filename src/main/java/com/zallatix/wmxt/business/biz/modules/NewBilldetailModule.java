/*
 * Lets Dagger inject the NewBilldetailContract.View given at construction; the provider returns
 * that stored reference and creates nothing, so all requests share it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.NewBilldetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NewBilldetailModule {

    private NewBilldetailContract.View mView;
    public NewBilldetailModule(NewBilldetailContract.View mView) {
        this.mView = mView;
    }

    @Provides
    NewBilldetailContract.View provideBusLineContract() {
        return mView;
    }
}
