/*
 * Supplies BindPhonePresenter objects through Dagger's Factory interface, holding one provider for
 * the view and one for the ApiService. The providers are stored once at construction, and each
 * get() asks both for a value and passes them, view first, into a new presenter.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.BindPhoneContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
    private final Provider<BindPhoneContract.View> viewProvider;

    private final Provider<ApiService> serviceProvider;

    public BindPhonePresenter_Factory(
            Provider<BindPhoneContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public BindPhonePresenter get() {
        // Builds a new presenter on every call, with no caching. Java evaluates the arguments left
        // to right, so the view provider is asked before the service provider.
        return new BindPhonePresenter(viewProvider.get(), serviceProvider.get());
    }

    public static Factory<BindPhonePresenter> create(
            Provider<BindPhoneContract.View> viewProvider,
            Provider<ApiService> serviceProvider) {
        return new BindPhonePresenter_Factory(viewProvider, serviceProvider);
    }

    /**
     * Proxies {@link BindPhonePresenter#BindPhonePresenter(BindPhoneContract.View, ApiService)}.
     */
    public static BindPhonePresenter newBindPhonePresenter(
            BindPhoneContract.View view,
           ApiService service) {
        // Skips the providers: the caller supplies the view and the service directly.
        return new BindPhonePresenter(view, service);
    }
}
