/*
 * Builds WaterCollectMoneyPresenter instances for the injection framework. The factory holds a
 * view provider and an ApiService provider and asks both for values on each get(). The static
 * helpers either wrap two providers in a factory or build a presenter directly from objects
 * already in hand.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.WaterCollectMoneyContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaterCollectMoneyPresenter_Factory implements Factory<WaterCollectMoneyPresenter> {
    private final Provider<WaterCollectMoneyContract.View> viewProvider;
    private final Provider<ApiService> serviceProvider;

    public WaterCollectMoneyPresenter_Factory(Provider<WaterCollectMoneyContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public WaterCollectMoneyPresenter get() {
        // Each call asks both providers again and nothing is cached here, so every call returns a
        // new presenter.
        return new WaterCollectMoneyPresenter(viewProvider.get(), serviceProvider.get());
    }

    public static Factory<WaterCollectMoneyPresenter> create(Provider<WaterCollectMoneyContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        return new WaterCollectMoneyPresenter_Factory(viewProvider, serviceProvider);
    }

    public static WaterCollectMoneyPresenter newWaterCollectMoneyPresenter(WaterCollectMoneyContract.View view, ApiService service) {
        return new WaterCollectMoneyPresenter(view, service);
    }
}
