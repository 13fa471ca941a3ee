/*
 * Keeps the PurchaseContract.View from the constructor and hands that one reference to Dagger each
 * time the view is injected.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.PurchaseContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PurchaseModule {

    private PurchaseContract.View mView;
    public PurchaseModule(PurchaseContract.View mView) {
        this.mView = mView;
    }

    @Provides
    PurchaseContract.View provideBusLineContract() {
        return mView;
    }
}
