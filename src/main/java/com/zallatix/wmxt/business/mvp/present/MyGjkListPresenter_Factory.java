/*
 * Dagger factory that builds MyGjkListPresenter from a view provider and an ApiService provider.
 * get() asks both providers for a value on every call and constructs a new presenter each time.
 * create() wraps the providers in a factory, and newMyGjkListPresenter calls the constructor
 * directly with values the caller supplies.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.MyGjkListContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyGjkListPresenter_Factory implements Factory<MyGjkListPresenter> {
    private final Provider<MyGjkListContract.View> viewProvider;

    private final Provider<ApiService> serviceProvider;

    public MyGjkListPresenter_Factory(
            Provider<MyGjkListContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public MyGjkListPresenter get() {
        // A new presenter is built per call; whether the view and service instances are shared
        // depends on how the providers are scoped.
        return new MyGjkListPresenter(viewProvider.get(), serviceProvider.get());
    }

    public static Factory<MyGjkListPresenter> create(
            Provider<MyGjkListContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        return new MyGjkListPresenter_Factory(viewProvider, serviceProvider);
    }

    /** Proxies {@link MyGjkListPresenter#MyGjkListPresenter(MyGjkListContract.View, ApiService) }. */
    public static MyGjkListPresenter newMyGjkListPresenter(
            MyGjkListContract.View view, ApiService service) {
        // Skips the providers, so the caller must pass a ready view and service.
        return new MyGjkListPresenter(view, service);
    }
}
