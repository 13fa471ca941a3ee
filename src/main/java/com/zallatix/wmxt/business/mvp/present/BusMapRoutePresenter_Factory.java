/*
 * Supplies BusMapRoutePresenter objects through Dagger's Factory interface using a view provider
 * and an ApiService provider. The presenter's constructor has package access, so other packages
 * use create or newBusMapRoutePresenter. create wraps providers for repeated get() calls, and
 * newBusMapRoutePresenter constructs one presenter from ready values.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.BusMapRouteContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusMapRoutePresenter_Factory implements Factory<BusMapRoutePresenter> {
    private final Provider<BusMapRouteContract.View> viewProvider;

    private final Provider<ApiService> serviceProvider;

    public BusMapRoutePresenter_Factory(
            Provider<BusMapRouteContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public BusMapRoutePresenter get() {
        // Every call returns a new presenter built from the providers' current values.
        return new BusMapRoutePresenter(viewProvider.get(), serviceProvider.get());
    }

    public static Factory<BusMapRoutePresenter> create(
            Provider<BusMapRouteContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        return new BusMapRoutePresenter_Factory(viewProvider, serviceProvider);
    }

    /**
     * Proxies {@link BusMapRoutePresenter#BusMapRoutePresenter(BusMapRouteContract.View, ApiService)}.
     */
    public static BusMapRoutePresenter newBusMapRoutePresenter(
            BusMapRouteContract.View view,
            ApiService service) {
        return new BusMapRoutePresenter(view, service);
    }
}
