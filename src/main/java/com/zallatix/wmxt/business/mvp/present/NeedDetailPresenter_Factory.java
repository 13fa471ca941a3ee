/*
 * Dagger factory for NeedDetailPresenter, built from a view provider and an ApiService provider.
 * get() resolves both providers and constructs a new presenter on each call. create() gives the
 * factory form, and newNeedDetailPresenter invokes the package-private constructor directly with
 * caller-supplied values.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.NeedDetailContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedDetailPresenter_Factory implements Factory<NeedDetailPresenter> {
    private final Provider<NeedDetailContract.View> viewProvider;

    private final Provider<ApiService> serviceProvider;

    public NeedDetailPresenter_Factory(
            Provider<NeedDetailContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public NeedDetailPresenter get() {
        // A fresh presenter per call; the providers decide whether the view and service are
        // reused.
        return new NeedDetailPresenter(viewProvider.get(), serviceProvider.get());
    }

    public static Factory<NeedDetailPresenter> create(
            Provider<NeedDetailContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        return new NeedDetailPresenter_Factory(viewProvider, serviceProvider);
    }

    /**
     * Proxies {@link NeedDetailPresenter#NeedDetailPresenter(NeedDetailContract.View, ApiService) }.
     */
    public static NeedDetailPresenter newNeedDetailPresenter(
            NeedDetailContract.View view, ApiService service) {
        // Lets callers outside the injection graph reach the package-private constructor.
        return new NeedDetailPresenter(view, service);
    }
}
