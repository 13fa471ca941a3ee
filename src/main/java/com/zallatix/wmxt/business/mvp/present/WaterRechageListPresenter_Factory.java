/*
 * Builds WaterRechageListPresenter objects. get() calls the view and ApiService providers and
 * constructs a new presenter each time. create() stores two providers in a factory, and
 * newWaterRechageListPresenter() constructs one directly from a view and a service.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.WaterRechageListContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaterRechageListPresenter_Factory implements Factory<WaterRechageListPresenter> {
    private final Provider<WaterRechageListContract.View> viewProvider;
    private final Provider<ApiService> serviceProvider;

    public WaterRechageListPresenter_Factory(Provider<WaterRechageListContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public WaterRechageListPresenter get() {
        // No instance is kept, so two get() calls yield two separate presenters that share
        // whatever the providers return.
        return new WaterRechageListPresenter(viewProvider.get(), serviceProvider.get());
    }

    public static Factory<WaterRechageListPresenter> create(Provider<WaterRechageListContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        return new WaterRechageListPresenter_Factory(viewProvider, serviceProvider);
    }

    public static WaterRechageListPresenter newWaterRechageListPresenter(WaterRechageListContract.View view, ApiService service) {
        return new WaterRechageListPresenter(view, service);
    }
}
