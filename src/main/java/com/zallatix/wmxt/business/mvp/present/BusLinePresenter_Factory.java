/*
 * Supplies BusLinePresenter objects through Dagger's Factory interface from a view provider and an
 * ApiService provider. Each get() constructs a new presenter, and create returns a factory around
 * the given providers. The constructor has package access, so code outside the package builds one
 * directly from a view and a service through newBusLinePresenter.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.BusLineContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusLinePresenter_Factory implements Factory<BusLinePresenter> {
    private final Provider<BusLineContract.View> viewProvider;

    private final Provider<ApiService> serviceProvider;

    public BusLinePresenter_Factory(
            Provider<BusLineContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public BusLinePresenter get() {
        // Reads the provider values on every call, view first.
        return new BusLinePresenter(viewProvider.get(), serviceProvider.get());
    }

    public static Factory<BusLinePresenter> create(
            Provider<BusLineContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        return new BusLinePresenter_Factory(viewProvider, serviceProvider);
    }

    /**
     * Proxies {@link BusLinePresenter#BusLinePresenter(BusLineContract.View, ApiService)}.
     */
    public static BusLinePresenter newBusLinePresenter(
            BusLineContract.View view,
            ApiService service) {
        return new BusLinePresenter(view, service);
    }
}
