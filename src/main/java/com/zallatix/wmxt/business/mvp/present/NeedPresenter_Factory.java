/*
 * Dagger factory for NeedPresenter that wraps a view provider and an ApiService provider. get()
 * resolves both providers and constructs a new presenter on each call. create() returns the
 * factory, and newNeedPresenter calls the constructor directly.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.NeedContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedPresenter_Factory implements Factory<NeedPresenter> {
    private final Provider<NeedContract.View> viewProvider;

    private final Provider<ApiService> serviceProvider;

    public NeedPresenter_Factory(
            Provider<NeedContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public NeedPresenter get() {
        // Each presenter built here has its own isWait flag, so each new instance delays its first
        // list request again.
        return new NeedPresenter(viewProvider.get(), serviceProvider.get());
    }

    public static Factory<NeedPresenter> create(
            Provider<NeedContract.View> viewProvider, Provider<ApiService> serviceProvider) {
        return new NeedPresenter_Factory(viewProvider, serviceProvider);
    }

    /** Proxies {@link NeedPresenter#NeedPresenter(NeedContract.View, ApiService) }. */
    public static NeedPresenter newNeedPresenter(
            NeedContract.View view, ApiService service) {
        // Direct construction with caller-supplied dependencies, bypassing the providers.
        return new NeedPresenter(view, service);
    }
}
