/*
 * Binds OrderDetailsContract.View for Dagger by returning the instance passed to the constructor,
 * so each consumer of the view receives that same object.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.OrderDetailsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderDetailsModule {

    private OrderDetailsContract.View mView;
    public OrderDetailsModule(OrderDetailsContract.View mView) {
        this.mView = mView;
    }

    @Provides
    OrderDetailsContract.View provideBusLineContract() {
        return mView;
    }
}
