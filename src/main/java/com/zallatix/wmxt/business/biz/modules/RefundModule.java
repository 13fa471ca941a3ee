/*
 * Supplies the RefundContract.View kept from the constructor to Dagger, returning that same
 * reference whenever a class asks for the view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.RefundContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RefundModule {

    private RefundContract.View mView;
    public RefundModule(RefundContract.View mView) {
        this.mView = mView;
    }

    @Provides
    RefundContract.View provideBusLineContract() {
        return mView;
    }
}
