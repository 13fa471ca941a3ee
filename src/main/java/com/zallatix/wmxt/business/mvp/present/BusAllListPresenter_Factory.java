/*
 * Supplies BusAllListPresenter objects through Dagger's Factory interface from a view provider and
 * an ApiService provider. The presenter's constructor has package access, so code in other
 * packages builds one through newBusAllListPresenter. create wraps the two providers into a
 * factory for repeated get() calls.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.BusAllListContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusAllListPresenter_Factory implements Factory<BusAllListPresenter> {
    private final Provider<BusAllListContract.View> viewProvider;

    private final Provider<ApiService> serviceProvider;

    public BusAllListPresenter_Factory(
            Provider<BusAllListContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public BusAllListPresenter get() {
        // Each call constructs a fresh presenter, fetching the view and then the service from
        // their providers.
        return new BusAllListPresenter(viewProvider.get(), serviceProvider.get());
    }

    public static Factory<BusAllListPresenter> create(
            Provider<BusAllListContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        return new BusAllListPresenter_Factory(viewProvider, serviceProvider);
    }

    /**
     * Proxies {@link BusAllListPresenter#BusAllListPresenter(BusAllListContract.View, ApiService)}.
     */
    public static BusAllListPresenter newBusAllListPresenter(
            BusAllListContract.View view,
            ApiService service) {
        return new BusAllListPresenter(view, service);
    }
}
