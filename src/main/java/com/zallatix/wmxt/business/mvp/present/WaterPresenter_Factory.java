/*
 * Supplies WaterPresenter instances. get() pulls a view and an ApiService from the stored
 * providers and builds a new presenter on each call. create() wraps two providers in this factory,
 * and newWaterPresenter() builds a presenter straight from objects already in hand.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.WaterContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaterPresenter_Factory implements Factory<WaterPresenter> {
    private final Provider<WaterContract.View> viewProvider;
    private final Provider<ApiService> serviceProvider;

    public WaterPresenter_Factory(Provider<WaterContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public WaterPresenter get() {
        return new WaterPresenter(viewProvider.get(), serviceProvider.get());
    }

    public static Factory<WaterPresenter> create(Provider<WaterContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        return new WaterPresenter_Factory(viewProvider, serviceProvider);
    }

    /**
     * This helper skips the providers entirely, so the caller decides where the view and the
     * service come from.
     */
    public static WaterPresenter newWaterPresenter(WaterContract.View view, ApiService service) {
        return new WaterPresenter(view, service);
    }
}
