/*
 * Supplies BusDetailListPresenter objects through Dagger's Factory interface, keeping a view
 * provider and an ApiService provider. get() builds a new presenter from fresh provider values on
 * each call. The constructor has package access, so callers outside this package build one from
 * values they already hold through newBusDetailListPresenter.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.BusDetailListContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusDetailListPresenter_Factory implements Factory<BusDetailListPresenter> {
    private final Provider<BusDetailListContract.View> viewProvider;

    private final Provider<ApiService> serviceProvider;

    public BusDetailListPresenter_Factory(
            Provider<BusDetailListContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public BusDetailListPresenter get() {
        return new BusDetailListPresenter(viewProvider.get(), serviceProvider.get());
    }

    public static Factory<BusDetailListPresenter> create(
            Provider<BusDetailListContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        // Only wraps the providers; nothing is read from them until get() is called.
        return new BusDetailListPresenter_Factory(viewProvider, serviceProvider);
    }

    /**
     * Proxies {@link BusDetailListPresenter#BusDetailListPresenter(BusDetailListContract.View, ApiService)}.
     */
    public static BusDetailListPresenter newBusDetailListPresenter(
            BusDetailListContract.View view,
            ApiService service) {
        return new BusDetailListPresenter(view, service);
    }
}
