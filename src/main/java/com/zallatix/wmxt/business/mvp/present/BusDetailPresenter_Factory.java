/*
 * Supplies BusDetailPresenter objects through Dagger's Factory interface from a view provider and
 * an ApiService provider. create stores the two providers, and each get() reads both and calls the
 * package-access constructor. newBusDetailPresenter builds one from supplied values for callers in
 * other packages.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.BusDetailContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusDetailPresenter_Factory implements Factory<BusDetailPresenter> {
    private final Provider<BusDetailContract.View> viewProvider;

    private final Provider<ApiService> serviceProvider;

    public BusDetailPresenter_Factory(
            Provider<BusDetailContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public BusDetailPresenter get() {
        // Nothing is cached, so two get() calls yield two distinct presenters.
        return new BusDetailPresenter(viewProvider.get(), serviceProvider.get());
    }

    public static Factory<BusDetailPresenter> create(
            Provider<BusDetailContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        return new BusDetailPresenter_Factory(viewProvider, serviceProvider);
    }

    /**
     * Proxies {@link BusDetailPresenter#BusDetailPresenter(BusDetailContract.View, ApiService)}.
     */
    public static BusDetailPresenter newBusDetailPresenter(
            BusDetailContract.View view,
            ApiService service) {
        return new BusDetailPresenter(view, service);
    }
}
